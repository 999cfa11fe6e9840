/*
 * Running statistics over int samples, updated by SampleStatsKt.addSample. Gson serializes only
 * max, avg and incr, because the other fields are transient.
 */
package app.rn.memory;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class SampleStats implements Cloneable {
    public transient int count;
    public transient int sum;
    public transient int first;
    public transient int last;
    @SerializedName("max")
    public int max;
    public transient int min;
    @SerializedName("avg")
    public int avg;
    @SerializedName("incr")
    public int incr;

    public SampleStats() {
        // max starts at Integer.MIN_VALUE and min at Integer.MAX_VALUE, so the first sample
        // replaces both.
        this.max = ((-1<<31));
        this.min = Integer.MAX_VALUE;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getSum() {
        return this.sum;
    }

    @Override
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
