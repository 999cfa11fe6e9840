/*
 * An empty, field-free type that @Keep guards from shrinking or renaming.
 */
package com.velbeno.gifshow.valmedex.common.event;

import androidx.annotation.Keep;

@Keep
public final class ValmeDexMemberInfoUpdateEvent {
}
