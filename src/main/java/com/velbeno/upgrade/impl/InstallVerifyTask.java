/*
 * Runs off the main thread after an APK download completes, checks the downloaded archive against
 * the installed app, records the upgrade and hands control back to the UpgradeManager's
 * main-thread handler. When config.verifyApk is set, the archive must parse, have the same package
 * name and the expected versionCode, and hold signatures that cover every installed signature. Any
 * failed check posts an UpgradeFailTask with its reason code and stops. On success, or with
 * verification off, it saves an UpgradeStore record, may defer on the foreground check, and posts
 * UpgradeCompleteTask.
 */
package com.velbeno.upgrade.impl;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.upgrade2.UpgradeCompleteTask;
import app.upgrade2.UpgradeFailTask;
import app.upgrade2.UpgradeServices;

public final class InstallVerifyTask implements Runnable {

  public final UpgradeManager manager;

  public InstallVerifyTask(UpgradeManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {

    // A manager already stopped by notifyStatus gets no record and no posted task.
    if (!manager.running) {

      return;
    }
    if (manager.config.verifyApk) {
      Application application = UpgradeServices.getInstance().getApplication();
      String destPath = UpgradeStore.getApkPath(manager.config.version);
      int expectedVersion = manager.config.versionCode;
      // 1: unreadable archive, 2: other package, 3: other version, 4: signature mismatch
      int result = 0;
      try {

        String packageName = application.getPackageName();
        PackageInfo localPackageInfo = application.getPackageManager()
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        PackageInfo archivePackageInfo = application.getPackageManager()
            .getPackageArchiveInfo(destPath, PackageManager.GET_SIGNATURES);

        if (archivePackageInfo == null) {

          result = 1;
        } else {

          Signature[] localSignatures = localPackageInfo.signatures;
          Signature[] archiveSignatures = archivePackageInfo.signatures;
          String archivePackageName = archivePackageInfo.packageName;
          int archiveVersionCode = archivePackageInfo.versionCode;

          if (!packageName.equals(archivePackageName)) {

            result = 2;
          } else if (archiveVersionCode != expectedVersion) {

            result = 3;
          } else if (archiveSignatures != null) {

            boolean verified = true;
            // Each installed signature must equal some archive signature, and hashCode is compared
            // first as a cheap filter before equals. An empty installed list passes.
            for (Signature local : localSignatures) {
              boolean matched = false;
              for (Signature archive : archiveSignatures) {
                if (local.hashCode() == archive.hashCode() && local.equals(archive)) {
                  matched = true;
                  break;
                }
              }
              if (!matched) {
                verified = false;
                break;
              }
            }
            if (!verified) {


              result = 4;
            }
          } else {

            result = 4;
          }
        }
      } catch (Exception ignored) {

        // Any exception thrown by the package lookups is reported as code 1.
        result = 1;
      }
      if (result != 0) {

        manager.handler.post(new UpgradeFailTask(manager, result));

        return;
      }
    }

    String content = manager.config.title;
    String format = manager.config.description;
    UpgradeStore.saveRecord(new UpgradeStore.Record(content, format, manager.config.version,
        System.currentTimeMillis(), manager.config.versionCode));

    // checkForegroundActivity either posts UpgradeFinishTask now or defers it until an activity
    // that is not excluded starts.
    if (manager.config.installType != 1) {
      manager.checkForegroundActivity();
    }

    manager.handler.post(new UpgradeCompleteTask(manager));
  }
}
