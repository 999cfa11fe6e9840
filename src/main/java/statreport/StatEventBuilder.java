package statreport;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

/**
 * Collects the stat package of one stat event. The setter returns the builder so the calls chain.
 */
public class StatEventBuilder {
    public ClientStat.StatPackage statPackage;

    public StatEventBuilder setStatPackage(ClientStat.StatPackage statPackage) {
        this.statPackage = statPackage;
        return this;
    }
}
