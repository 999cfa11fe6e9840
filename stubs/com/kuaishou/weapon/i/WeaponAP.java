// Stands in for a request handle of the device-risk SDK (com.kuaishou.weapon), which no
// registry serves.
package com.kuaishou.weapon.i;

public interface WeaponAP {
}
