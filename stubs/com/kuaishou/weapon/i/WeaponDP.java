// Stands in for a protocol stage of the device-risk SDK (com.kuaishou.weapon), which no registry
// serves.
package com.kuaishou.weapon.i;

public interface WeaponDP {
}
