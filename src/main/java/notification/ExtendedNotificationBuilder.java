/*
 * Wraps the platform notification builder so that each setter runs the platform logic and then
 * returns this same instance, keeping chained calls on the subclass. The small-icon setters also
 * store the icon id, level or Icon they receive, and getters read these back afterwards. addExtras
 * and setGroup reach the platform through applyExtras and setGroupInternal, which return the
 * subclass type so callers can keep chaining without a cast.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

public class ExtendedNotificationBuilder
  extends Notification.Builder
{
  public String tagName;
  public String channelName;
  public int channelFlags;
  public int alertFlags;
  /**
   * Starts at -1. In this class only direct assignment changes it, because setGroupAlertBehavior
   * passes its value to the platform alone.
   */
  public int groupAlertBehavior = -1;
  
  /**
   * Last resource id passed to either int setSmallIcon overload; it stays 0 until one of them is
   * called.
   */
  public int smallIconId;
  
  /**
   * Set only by setSmallIcon(int, int). The one-argument int overload leaves it unchanged, so an
   * earlier level survives.
   */
  public int smallIconLevel;
  /**
   * Last Icon passed to setSmallIcon(Icon). The int overloads do not clear it, so this field and
   * smallIconId can both be set at once.
   */
  public Icon smallIconRef;
  
  @Override
  public Notification.Builder addAction(Notification.Action action)
  {
    // Each override follows this shape: delegate to super, then return this rather than the super
    // result, so the returned builder is this instance.
    super.addAction(action);return this;
  }
  
  @Override
  public Notification.Builder addPerson(Person person)
  {
    super.addPerson(person);return this;
  }
  
  @Override
  public Notification.Builder extend(Notification.Extender extender)
  {
    super.extend(extender);return this;
  }
  
  @Override
  public Notification.Builder setActions(Notification.Action[] actions)
  {
    super.setActions(actions);return this;
  }
  
  @Override
  public Notification.Builder setAllowSystemGeneratedContextualActions(boolean allowed)
  {
    super.setAllowSystemGeneratedContextualActions(allowed);return this;
  }
  
  @Override
  public Notification.Builder setAutoCancel(boolean autoCancel)
  {
    super.setAutoCancel(autoCancel);return this;
  }
  
  @Override
  public Notification.Builder setBadgeIconType(int icon)
  {
    super.setBadgeIconType(icon);return this;
  }
  
  @Override
  public Notification.Builder setBubbleMetadata(Notification.BubbleMetadata data)
  {
    super.setBubbleMetadata(data);return this;
  }
  
  @Override
  public Notification.Builder setCategory(String category)
  {
    super.setCategory(category);return this;
  }
  
  /**
   * The id goes only to the platform builder; the channelName and channelFlags fields are not
   * touched here.
   */
  @Override
  public Notification.Builder setChannelId(String channelId)
  {
    super.setChannelId(channelId);return this;
  }
  
  @Override
  public Notification.Builder setChronometerCountDown(boolean countdown)
  {
    super.setChronometerCountDown(countdown);return this;
  }
  
  @Override
  public Notification.Builder setColor(int argb)
  {
    super.setColor(argb);return this;
  }
  
  @Override
  public Notification.Builder setColorized(boolean colorize)
  {
    super.setColorized(colorize);return this;
  }
  
  /**
   * Deprecated overrides keep the annotation so callers still see the deprecation warning; the
   * body forwards to super like the other setters.
   */
  @Override
  @Deprecated
  public Notification.Builder setContent(RemoteViews views)
  {
    super.setContent(views);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setContentInfo(CharSequence info)
  {
    super.setContentInfo(info);return this;
  }
  
  @Override
  public Notification.Builder setContentIntent(PendingIntent intent)
  {
    super.setContentIntent(intent);return this;
  }
  
  @Override
  public Notification.Builder setContentText(CharSequence text)
  {
    super.setContentText(text);return this;
  }
  
  @Override
  public Notification.Builder setContentTitle(CharSequence title)
  {
    super.setContentTitle(title);return this;
  }
  
  @Override
  public Notification.Builder setCustomBigContentView(RemoteViews views)
  {
    super.setCustomBigContentView(views);return this;
  }
  
  @Override
  public Notification.Builder setCustomContentView(RemoteViews views)
  {
    super.setCustomContentView(views);return this;
  }
  
  @Override
  public Notification.Builder setCustomHeadsUpContentView(RemoteViews views)
  {
    super.setCustomHeadsUpContentView(views);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setDefaults(int defaults)
  {
    super.setDefaults(defaults);return this;
  }
  
  @Override
  public Notification.Builder setDeleteIntent(PendingIntent intent)
  {
    super.setDeleteIntent(intent);return this;
  }
  
  /**
   * setExtras replaces the platform extras, unlike addExtras further down, which merges them
   * through applyExtras.
   */
  @Override
  public Notification.Builder setExtras(Bundle bundle)
  {
    super.setExtras(bundle);return this;
  }
  
  @Override
  public Notification.Builder setGroupAlertBehavior(int behaviour)
  {
    super.setGroupAlertBehavior(behaviour);return this;
  }
  
  @Override
  public Notification.Builder setGroupSummary(boolean isGroupSummary)
  {
    super.setGroupSummary(isGroupSummary);return this;
  }
  
  @Override
  public Notification.Builder setLargeIcon(Bitmap icon)
  {
    super.setLargeIcon(icon);return this;
  }
  
  @Override
  public Notification.Builder setLocalOnly(boolean localOnly)
  {
    super.setLocalOnly(localOnly);return this;
  }
  
  @Override
  public Notification.Builder setLocusId(LocusId locusId)
  {
    super.setLocusId(locusId);return this;
  }
  
  @Override
  public Notification.Builder setNumber(int number)
  {
    super.setNumber(number);return this;
  }
  
  @Override
  public Notification.Builder setOngoing(boolean ongoing)
  {
    super.setOngoing(ongoing);return this;
  }
  
  @Override
  public Notification.Builder setOnlyAlertOnce(boolean onlyAlertOnce)
  {
    super.setOnlyAlertOnce(onlyAlertOnce);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setPriority(int priority)
  {
    super.setPriority(priority);return this;
  }
  
  @Override
  public Notification.Builder setPublicVersion(Notification n)
  {
    super.setPublicVersion(n);return this;
  }
  
  @Override
  public Notification.Builder setRemoteInputHistory(CharSequence[] text)
  {
    super.setRemoteInputHistory(text);return this;
  }
  
  @Override
  public Notification.Builder setSettingsText(CharSequence text)
  {
    super.setSettingsText(text);return this;
  }
  
  @Override
  public Notification.Builder setShortcutId(String shortcutId)
  {
    super.setShortcutId(shortcutId);return this;
  }
  
  @Override
  public Notification.Builder setShowWhen(boolean showWhen)
  {
    super.setShowWhen(showWhen);return this;
  }
  
  /**
   * Records the id for getSmallIconId; smallIconLevel keeps whatever the two-argument overload
   * last stored.
   */
  @Override
  public Notification.Builder setSmallIcon(int icon)
  {
    super.setSmallIcon(icon);this.smallIconId = icon;return this;
  }
  
  @Override
  public Notification.Builder setSortKey(String sortKey)
  {
    super.setSortKey(sortKey);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setSound(Uri sound)
  {
    super.setSound(sound);return this;
  }
  
  @Override
  public Notification.Builder setStyle(Notification.Style style)
  {
    super.setStyle(style);return this;
  }
  
  @Override
  public Notification.Builder setSubText(CharSequence text)
  {
    super.setSubText(text);return this;
  }
  
  @Override
  public Notification.Builder setTicker(CharSequence tickerText)
  {
    super.setTicker(tickerText);return this;
  }
  
  @Override
  public Notification.Builder setTimeoutAfter(long durationMs)
  {
    super.setTimeoutAfter(durationMs);return this;
  }
  
  @Override
  public Notification.Builder setUsesChronometer(boolean b)
  {
    super.setUsesChronometer(b);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setVibrate(long[] pattern)
  {
    super.setVibrate(pattern);return this;
  }
  
  @Override
  public Notification.Builder setVisibility(int visibility)
  {
    super.setVisibility(visibility);return this;
  }
  
  @Override
  public Notification.Builder setWhen(long when)
  {
    super.setWhen(when);return this;
  }
  
  /**
   * The String overload takes a person URI and forwards it unchanged.
   */
  @Override
  public Notification.Builder addPerson(String uri)
  {
    super.addPerson(uri);return this;
  }
  
  @Override
  public Notification.Builder setLargeIcon(Icon icon)
  {
    super.setLargeIcon(icon);return this;
  }
  
  /**
   * Records the Icon for getSmallIconRef. smallIconId is not reset, so a reader must know which
   * setter ran last.
   */
  @Override
  public Notification.Builder setSmallIcon(Icon icon)
  {
    super.setSmallIcon(icon);this.smallIconRef = icon;return this;
  }
  
  @Override
  public Notification.Builder setFullScreenIntent(PendingIntent intent, boolean highPriority)
  {
    super.setFullScreenIntent(intent, highPriority);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setSound(Uri sound, int streamType)
  {
    super.setSound(sound, streamType);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setTicker(CharSequence tickerText, RemoteViews views)
  {
    super.setTicker(tickerText, views);return this;
  }
  
  /**
   * Records both values: for example, setSmallIcon(5, 3) makes getSmallIconId return 5 and
   * getSmallIconLevel return 3.
   */
  @Override
  public Notification.Builder setSmallIcon(int icon, int level)
  {
    super.setSmallIcon(icon, level);this.smallIconId = icon;this.smallIconLevel = level;return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setSound(Uri sound, AudioAttributes audioAttributes)
  {
    super.setSound(sound, audioAttributes);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder addAction(int icon, CharSequence title, PendingIntent intent)
  {
    super.addAction(icon, title, intent);return this;
  }
  
  @Override
  @Deprecated
  public Notification.Builder setLights(int argb, int onMs, int offMs)
  {
    super.setLights(argb, onMs, offMs);return this;
  }
  
  /**
   * No range check happens here; the values reach the platform builder exactly as given.
   */
  @Override
  public Notification.Builder setProgress(int max, int progress, boolean indeterminate)
  {
    super.setProgress(max, progress, indeterminate);return this;
  }
  
  /**
   * Needs only the context. The tracked fields start at their defaults, with groupAlertBehavior at
   * -1.
   */
  public ExtendedNotificationBuilder(Context context)
  {
    super(context);
  }
  
  /**
   * The super call dispatches non-virtually and cannot re-enter the addExtras override below, so
   * addExtras and applyExtras end in a single merge.
   */
  public ExtendedNotificationBuilder applyExtras(Bundle bundle) {
    super.addExtras(bundle);
    return this;
  }
  
  /**
   * Routes through applyExtras. If applyExtras called this.addExtras instead, the two methods
   * would recurse without end.
   */
  @Override
  public Notification.Builder addExtras(Bundle bundle)
  {
    applyExtras(bundle);return this;
  }
  
  /**
   * Returns null until setSmallIcon(Icon) has been called.
   */
  public Icon getSmallIconRef() {
    return this.smallIconRef;
  }
  
  public int getSmallIconLevel() {
    return this.smallIconLevel;
  }
  
  public int getSmallIconId() {
    return this.smallIconId;
  }
  
  public int getGroupAlertBehavior() {
    return this.groupAlertBehavior;
  }
  
  /**
   * Same pattern as applyExtras: the super call bypasses the setGroup override, so the two methods
   * never call each other in a loop.
   */
  public ExtendedNotificationBuilder setGroupInternal(String group)
  {
    super.setGroup(group);
    return this;
  }
  
  /**
   * Delegates to setGroupInternal, so either entry point sets the group exactly once.
   */
  @Override
  public Notification.Builder setGroup(String group)
  {
    setGroupInternal(group);
    return this;
  }
}
