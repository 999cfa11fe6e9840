/*
 * A Gson-serializable throughput snapshot for one process: pid, process name, a size field, and a
 * list of ExecutorTHRPT entries. The list reference is final and is filled in place through its
 * getter.
 */
package app.threadmonitor;

import com.kwai.performance.overhead.threadpool.monitor.helper.ExecutorTHRPT;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ThroughputReport {
   /**
    * The SerializedName values fix the JSON keys independently of the Java field names.
    */
   @SerializedName("throughputList")
   @NotNull
   public final ArrayList<ExecutorTHRPT> throughputList;
   @SerializedName("pid")
   public int pid;
   @SerializedName("size")
   public int size;
   @SerializedName("procName")
   @Nullable
   public String procName = "";

   @NotNull
   public final ArrayList<ExecutorTHRPT> getThroughputList() {
      return this.throughputList;
   }

   public ThroughputReport() {

      this.throughputList = new ArrayList<ExecutorTHRPT>();
   }

}
