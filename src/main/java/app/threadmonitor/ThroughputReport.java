package app.threadmonitor;

import com.kwai.performance.overhead.threadpool.monitor.helper.ExecutorTHRPT;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;

/**
 * throughputList is final and created in the constructor, so it is never null. Callers fill it in
 * place.
 */
public final class ThroughputReport {
   @c_2("throughputList")
   @NotNull
   public final ArrayList<ExecutorTHRPT> throughputList;
   @c_2("pid")
   public int pid;
   @c_2("size")
   public int size;
   @c_2("procName")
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
