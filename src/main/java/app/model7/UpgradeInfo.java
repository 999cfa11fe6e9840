package app.model7;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable Gson model with one flag from JSON "canUpgrade"; it stays false unless the JSON
 * sets it.
 */
public final class UpgradeInfo implements Serializable {
   @SerializedName("canUpgrade")
   public boolean canUpgrade;

   public final boolean getCanUpgrade() {
      return this.canUpgrade;
   }

   public final void setCanUpgrade(boolean canUpgrade) {
      this.canUpgrade = canUpgrade;
   }
}
