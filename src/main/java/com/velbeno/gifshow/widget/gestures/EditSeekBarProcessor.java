/*
 * Snaps a timeline position to a nearby point from a list of points. findAbsorbPoint looks only at
 * points on the side the gesture is heading toward and picks the closest one. It returns that
 * point when the gap is within the inherited absorb threshold. Otherwise, or while the inherited
 * absorb status is not IDLE, it returns -1. Asset changes are null-checked and otherwise ignored.
 */
package com.velbeno.gifshow.widget.gestures;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nEditSeekBarProcessor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EditSeekBarProcessor.kt\ncom/velbeno/gifshow/widget/gestures/EditSeekBarProcessor\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,48:1\n1#2:49\n774#3:50\n865#3,2:51\n2341#3,14:53\n774#3:67\n865#3,2:68\n2341#3,14:70\n*S KotlinDebug\n*F\n+ 1 EditSeekBarProcessor.kt\ncom/velbeno/gifshow/widget/gestures/EditSeekBarProcessor\n*L\n27#1:50\n27#1:51,2\n27#1:53,14\n36#1:67\n36#1:68,2\n36#1:70,14\n*E\n")
public final class EditSeekBarProcessor extends TimeLineGestureProcessor {

  /**
   * Candidate positions to snap to. The list starts empty and is public and mutable.
   * findAbsorbPoint reads it on each call without sorting it, so the points may be stored in any
   * order.
   */
  @NotNull
  public final List<Integer> points;

  public EditSeekBarProcessor() {
    this.points= CollectionsKt.toMutableList(CollectionsKt.emptyList());
  }

  @Override
  public int findAbsorbPoint(int i, @NotNull ITimeLineGestureProcessor.HeadingDirection headingDirection) {

    Intrinsics.checkNotNullParameter(headingDirection, "direction");
    // Only an IDLE processor snaps; any other absorb status yields -1 before the points are read.
    if(this.absorbStatus!=TimeLineGestureProcessor.AbsorbStatus.IDLE){
      return -1;
    }
    Object nearest;
    switch(headingDirection){
      case LEFT:
        // nearest point at or before i
        List<Integer> list=this.points;
        Collection arrayList=new ArrayList();
        for(Object point:list){
          if(((Number)point).intValue()<=i){
            arrayList.add(point);
          }
        }
        // Among points at or left of i, the smallest distance belongs to the largest such point.
        // On ties the first in list order wins, because only a strictly smaller distance replaces
        // the current choice.
        Iterator it=((List)arrayList).iterator();
        if(!it.hasNext()){
          nearest=null;
        }else{
          nearest=it.next();
          if(it.hasNext()){
            int abs=Math.abs(((Number)nearest).intValue()-i);
            do{
              Object candidate=it.next();
              int abs2=Math.abs(((Number)candidate).intValue()-i);
              if(abs>abs2){
                nearest=candidate;
                abs=abs2;
              }
            }while(it.hasNext());
          }
        }
                    Integer num=(Integer)nearest;
        int intValue=num!=null?num.intValue():-1;
        // The gap is never negative because of the filter. Example: with points 10 and 40, i 45
        // and threshold 8, 40 is nearest and 45-40=5, so 40 is returned. With no candidate,
        // intValue is -1 and the method yields -1 whichever branch is taken.
        if(i-intValue<=getAbsorbThreshold()){
          return intValue;
        }
        break;
      case RIGHT:
        // nearest point at or after i
        List<Integer> list2=this.points;
        Collection arrayList2=new ArrayList();
        for(Object candidate:list2){
          if(((Number)candidate).intValue()>=i){
            arrayList2.add(candidate);
          }
        }
        Iterator it2=((List)arrayList2).iterator();
        if(!it2.hasNext()){
          nearest=null;
        }else{
          nearest=it2.next();
          if(it2.hasNext()){
            int abs3=Math.abs(((Number)nearest).intValue()-i);
            do{
              Object candidate=it2.next();
              int abs4=Math.abs(((Number)candidate).intValue()-i);
              if(abs3>abs4){
                nearest=candidate;
                abs3=abs4;
              }
            }while(it2.hasNext());
          }
        }
                    Integer num2=(Integer)nearest;
        int intValue2=num2!=null?num2.intValue():-1;
        // Mirror of the left case: with points 10 and 40 and i 35, 40 is the only candidate, and
        // 40-35=5 is within a threshold of 8. With no point at or after i, the result is -1.
        if(intValue2-i<=getAbsorbThreshold()){
          return intValue2;
        }
        break;
      }
      return -1;
  }

  @Override
  public void onAssetsChanged(@NotNull List<? extends TimelineAssetInfo> list) {
    // The list is only null-checked; points is not touched here.
    Intrinsics.checkNotNullParameter(list, "timelineAssetInfoList");
    return;
  }
}
