/*
 * Binder callback interface that receives a PackageStats result and whether the query succeeded.
 */
package app.stats;

import android.content.pm.PackageStats;
import android.os.IInterface;
import android.os.RemoteException;

public interface PackageStatsObserver extends IInterface {
  void onStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException;
}
