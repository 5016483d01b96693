/*
 * Abstract base for share plugins with tag 1, whose three doShare overloads (contents alone, one
 * target, several targets) by default only pass a trace string to c_2.g.
 */
package com.s.core.plugin.share;

import com.s.core.b.c_2;

import java.util.Map;

/**
 * 分享插件抽象类
 */
public abstract class SharePlugin extends com.s.core.plugin.a_2 {

    @Override
    public int getTag() {
        return 1;
    }

    /**
     * 启动分享
     */
    public void doShare(Map<String, Object> contents) {
        c_2.g(getClass().getName() + "->doShare contents:" + contents.toString());
    }

    /**
     * 给不同的社交平台分享不同的内容
     */
    public void doShare(Map<String, Object> contents, int toSocial) {
        // The tab separates the contents map from the target in the built string.
        c_2.g(getClass().getName() + "->doShare contents:" + contents.toString() + "\ttoSocial:" + toSocial);
    }

    /**
     * 给不同的社交平台分享不同的内容
     */
    public void doShare(Map<String, Object> contents, int[] toSocials) {
        c_2.g(getClass().getName() + "->doShare contents:" + contents.toString() + "\ttoSocials:" + toSocials.toString());
    }
}
