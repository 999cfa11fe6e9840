/*
 * Gson-mapped root that holds the allRoutes list and finds a route by name.
 */
package com.kwai.library.chaintrace.internal.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ChaintraceJsonModel {
  @SerializedName("allRoutes")
  public List<? extends ChaintraceRouteModel> allRoutes;
  
  public final List<ChaintraceRouteModel> getAllRoutes() {
    // The unchecked cast returns the same list object that the field holds.
    return (List<ChaintraceRouteModel>) this.allRoutes;
  }
  
  /**
   * Linear scan that returns the first route whose routeName equals name. A null list, a null name
   * or no match gives null.
   */
  public final ChaintraceRouteModel getRouteModelWithName(String name) {
    List<? extends ChaintraceRouteModel> list = this.allRoutes;
    if (list != null) {
      for (ChaintraceRouteModel chaintraceRouteModel : list) {
        if (chaintraceRouteModel.routeName != null && chaintraceRouteModel.routeName.equals(name))
          return chaintraceRouteModel; 
      }
    }
    return null;
  }
  
  public final void setAllRoutes(List<? extends ChaintraceRouteModel> allRoutes) {
    this.allRoutes = allRoutes;
  }
}
