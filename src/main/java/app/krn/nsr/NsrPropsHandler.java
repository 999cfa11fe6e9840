/*
 * Adapts React Native view props for NSR rendering through the NsrPropsFilter hooks. Image prop
 * names are renamed to the keys the NSR image views read. Image sources are rewritten into URI
 * maps through the shared AssetResolver, with the bundle name as the lookup key. Text content is
 * routed to the first raw text child of an "RCTText" node, and custom props go to the host held by
 * KrnManager. Two image class names are handled: "RCTImageView", and a second class that takes a
 * single source map instead of an array.
 */
package app.krn.nsr;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.views.text.ReactRawTextShadowNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import log.KrnLog;
import manager.KrnManager;
import nsrapi.NsrPropsFilter;
import nsrnode.NsrShadowNode;
import com.facebook.react.uimanager.ReactShadowNode;

public class NsrPropsHandler implements NsrPropsFilter {
    public static NsrPropsHandler instance;

    /**
     * Renames only for the two image classes: on "RCTImageView" both "source" and "defaultSource"
     * change, and on the second class only "defaultSource". Any other combination, including null
     * names, returns name unchanged.
     */
    @Override
    public String mapPropName(String rnName, String className, String name) {
        AssetResolver assetResolver = AssetResolver.getInstance();
        Objects.requireNonNull(assetResolver);
        if (className != null && name != null) {
            if (className.equals("RCTImageView")) {
                if ("source".equals(name)) {
                    return "src";
                }
                if ("defaultSource".equals(name)) {
                    return "defaultSrc";
                }
            } else if (className.equals("KwaiImageView")) {
                if ("defaultSource".equals(name)) {
                    return "defaultSrc";
                }
            }
        }
        return name;
    }

    /**
     * Returns the first ReactRawTextShadowNode among the children of an "RCTText" node when the
     * prop is "text". Other nodes, other props, or the absence of such a child give null.
     */
    @Override
    public ReactShadowNode findRawTextNode(String rnName, ReactShadowNode node, String name) {
        AssetResolver assetResolver = AssetResolver.getInstance();
        Objects.requireNonNull(assetResolver);
        if (node != null && name != null) {
            String viewClass = node.getViewClass();
            Objects.requireNonNull(viewClass);
            if (viewClass.equals("RCTText") && "text".equals(name)) {
                for (int i = 0; i < node.getChildCount(); i++) {
                    ReactShadowNode child = node.getChildAt(i);
                    if (child instanceof ReactRawTextShadowNode) {
                        return child;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * True only for the "text" prop of an "RCTText" class, the same case that findRawTextNode and
     * applyProp handle.
     */
    @Override
    public boolean isRawTextProp(String rnName, String className, String name) {
        AssetResolver assetResolver = AssetResolver.getInstance();
        Objects.requireNonNull(assetResolver);
        if (className == null || name == null || !className.equals("RCTText") || !"text".equals(name)) {
            return false;
        }
        return true;
    }

    /**
     * For any non-null class name and props, returns a new map built from an edited copy; null
     * class name or props come back as given. The original "source" key stays in the copy beside
     * any new "src".
     */
    @Override
    public JavaOnlyMap mapProps(String rnName, String className, JavaOnlyMap props) {
        AssetResolver assetResolver = AssetResolver.getInstance();
        Objects.requireNonNull(assetResolver);
        if (className != null && props != null) {
            HashMap<String, Object> propsMap = props.toHashMap();
            if (className.equals("RCTImageView")) {
                if (propsMap.containsKey("src") || propsMap.containsKey("source")) {
                    Object source = propsMap.get(propsMap.containsKey("src") ? "src" : "source");
                    if (source instanceof String) {
                        JavaOnlyMap srcMap = new JavaOnlyMap();
                        srcMap.putString("uri", assetResolver.resolveAssetSource(rnName, assetResolver.stripDotSlash((String) source)));
                        JavaOnlyArray srcArray = new JavaOnlyArray();
                        srcArray.pushMap(srcMap);
                        propsMap.put("src", srcArray);
                    } else if (source instanceof Map) {
                        Map sourceMap = (Map) source;
                        JavaOnlyArray srcArray2 = new JavaOnlyArray();
                        srcArray2.pushMap(new JavaOnlyMap(sourceMap));
                        propsMap.put("src", srcArray2);
                        if (sourceMap.containsKey("headers") && (sourceMap.get("headers") instanceof Map)) {
                            propsMap.put("headers", new JavaOnlyMap((Map) sourceMap.get("headers")));
                        }
                    } else if (source instanceof ArrayList) {
                        propsMap.put("src", source);
                    }
                }
                // Here only the "defaultSource" key triggers resolution, whereas the second class
                // also accepts "defaultSrc".
                if (propsMap.containsKey("defaultSource")) {
                    assetResolver.resolveDefaultSource(rnName, propsMap);
                }
            } else if (className.equals("KwaiImageView")) {
                if (propsMap.containsKey("source")) {
                    Object source2 = propsMap.get("source");
                    // This class takes a single native map under "source", not an array.
                    if (source2 instanceof String) {
                        String resolvedSource = assetResolver.resolveAssetSource(rnName, assetResolver.stripDotSlash((String) source2));
                        WritableNativeMap srcMap2 = new WritableNativeMap();
                        srcMap2.putString("uri", resolvedSource);
                        propsMap.put("source", srcMap2);
                    } else if (source2 instanceof Map) {
                        // Only "uri", "uris" and "headers" carry over from the source map. "uri"
                        // is cast to String, so a non-string value throws ClassCastException.
                        Map sourceMap2 = (Map) source2;
                        WritableNativeMap srcMap3 = new WritableNativeMap();
                        if (sourceMap2.containsKey("uri")) {
                            srcMap3.putString("uri", (String) sourceMap2.get("uri"));
                        }
                        if (sourceMap2.containsKey("uris")) {
                            Object uris = sourceMap2.get("uris");
                            // A List is converted into a native array and an existing
                            // WritableNativeArray is reused as is; any other type only logs a
                            // warning and leaves "uris" out.
                            if (uris instanceof List) {
                                srcMap3.putArray("uris", Arguments.makeNativeArray((List<?>) (List) sourceMap2.get("uris")));
                            } else if (uris instanceof WritableNativeArray) {
                                srcMap3.putArray("uris", (WritableNativeArray) sourceMap2.get("uris"));
                            } else {
                                KrnLog.warn("KrnNsrComponentHelper", "handleKwaiImageSourceMapType can not resolve type of uris", null);
                            }
                        }
                        propsMap.put("source", srcMap3);
                        if (sourceMap2.containsKey("headers") && (sourceMap2.get("headers") instanceof Map)) {
                            propsMap.put("headers", new JavaOnlyMap((Map) sourceMap2.get("headers")));
                        }
                    }
                }
                if (propsMap.containsKey("defaultSource") || propsMap.containsKey("defaultSrc")) {
                    assetResolver.resolveDefaultSource(rnName, propsMap);
                }
            }
            props = new JavaOnlyMap(propsMap);
        }
        return props;
    }

    /**
     * Writes the text value into the props of child 0 of an "RCTText" node, whatever that child's
     * type. Nodes without children and null arguments are ignored.
     */
    @Override
    public void applyProp(String rnName, NsrShadowNode node, String name, Object param) {
        AssetResolver assetResolver = AssetResolver.getInstance();
        Objects.requireNonNull(assetResolver);
        if (node != null && name != null && param != null) {
            String className = node.mClassName;
            Objects.requireNonNull(className);
            if (className.equals("RCTText") && "text".equals(name) && node.getChildCount() > 0) {
                node.getChildAt(0).mProps.put(name, param);
            }
        }
    }

    /**
     * Delegates to the current host and returns its result; without a host, param is returned
     * unchanged after a log entry.
     */
    @Override
    public Object handleCustomProp(String rnName, String name, Object param, Map<String, Object> propsMap, Bundle extra) {
        KrnHost host = KrnManager.getInstance().getHostManager().getHost();
        if (host == null) {
            KrnLog.i("KdsNsr handleCustomProps failed! funcName:" + name);
            return param;
        }
        Object plusValue = host.invokeCustomProp(name, param, propsMap, extra);
        return plusValue;
    }
}
