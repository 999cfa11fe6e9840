// Stands in for the callbacks of the device-risk SDK (com.kuaishou.weapon), which no registry
// serves; the stand-in never calls them.
package com.kuaishou.weapon.i;

public interface WeaponN {
    void a(boolean isStart, String url, WeaponAP api);

    void l(String schema, String url, String errorMessage);

    void sFLg(boolean success);

    void sFUd(boolean status);

    void ssd(String trackID);

    void d(String key, String protoId, WeaponDP protocolStage);

    boolean h();

    boolean c();

    String d();

    String k();

    String v();

    // Asks the app to add or remove its listeners: rs/us touch events, ars/aus page events,
    // r/u network changes.
    void rsl();

    void rs();

    void us();

    void ars();

    void aus();

    void r();

    void u();
}
