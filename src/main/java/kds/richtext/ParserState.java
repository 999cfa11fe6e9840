/*
 * Bundles the resource load info and text style that a parser reads; readiness comes from the
 * resource load info.
 */
package kds.richtext;

import textbase.ResourceLoadInfo;

import krn.text.TextStyleProps;

/**
 * 解析状态类，保存解析过程中的一些状态
 */
public class ParserState {
    public ResourceLoadInfo renderState = new ResourceLoadInfo();
    public TextStyleProps textStyle = new TextStyleProps();

    public boolean isReady() {
        return renderState.isReady();
    }
}
