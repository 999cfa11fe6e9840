/*
 * Pairs a member reference with an ObjectStateCache. The only constructor leaves hint and tag
 * null.
 */
package app.reflect;

import app.state.cache.ObjectStateCache;

/**
 * 成员绑定结构
 */
public class Binding {
    public final MemberRef member;
    public final ObjectStateCache binding;
    public final String hint;
    public final String tag;

    public Binding(ObjectStateCache cache, MemberRef ref) {
        this.member = ref;
        this.hint = null;
        this.tag = null;
        this.binding = cache;
    }
}
