package app.resource;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

/**
 * The stat record carried by one CDN stat event: the stat package whose CDN resource load event
 * the player's CDN callback fills when the load's numbers are in.
 */
public class ResourceInjectInfo {
    private ClientStat.StatPackage statPackage;

    public ClientStat.StatPackage getStatPackage() {
        return statPackage;
    }

    public void setStatPackage(ClientStat.StatPackage statPackage) {
        this.statPackage = statPackage;
    }
}
