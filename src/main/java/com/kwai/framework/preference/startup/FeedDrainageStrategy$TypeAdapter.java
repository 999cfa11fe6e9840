/*
 * Gson adapter for FeedDrainageStrategy, built from one adapter per nested or list-valued key. The
 * constructor resolves the OfflineOptions, StrategyTitle, ActionResult and DebugSwitch adapters
 * through the given Gson and wraps the last two in list adapters. The supportTab and opportunity
 * lists use fixed string and integer element adapters. read fills a new object key by key and
 * write mirrors it: the three int keys are always emitted, and every other key only when its field
 * is non-null.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FeedDrainageStrategy$TypeAdapter extends TypeAdapter {
  
  public static final TypeToken<FeedDrainageStrategy> TYPE_TOKEN = 
      TypeToken.get(FeedDrainageStrategy.class);
  
  public final Gson gson;
  
  /**
   * Reads and writes the text key as an OfflineOptions object.
   */
  public final TypeAdapter<FeedDrainageStrategy.OfflineOptions> textAdapter;
  
  public final TypeAdapter<FeedDrainageStrategy.StrategyTitle> titleAdapter;
  
  public final TypeAdapter<List<String>> supportTabAdapter;
  
  public final TypeAdapter<List<Integer>> opportunityAdapter;
  
  public final TypeAdapter<FeedDrainageStrategy.ActionResult> judgmentCriteriaAdapter;
  
  public final TypeAdapter<List<FeedDrainageStrategy.ActionResult>> judgmentCriteriaListAdapter;
  
  public final TypeAdapter<FeedDrainageStrategy.DebugSwitch> exitStrategyAdapter;
  
  public final TypeAdapter<List<FeedDrainageStrategy.DebugSwitch>> exitStrategyListAdapter;
  
  public FeedDrainageStrategy$TypeAdapter(Gson gson) {
    this.gson = gson;
    TypeToken<FeedDrainageStrategy.OfflineOptions> textTypeToken = TypeToken
        .get(FeedDrainageStrategy.OfflineOptions.class);
    TypeToken<FeedDrainageStrategy.StrategyTitle> titleTypeToken = TypeToken
        .get(FeedDrainageStrategy.StrategyTitle.class);
    TypeToken<FeedDrainageStrategy.ActionResult> judgmentCriteriaTypeToken = TypeToken
        .get(FeedDrainageStrategy.ActionResult.class);
    TypeToken<FeedDrainageStrategy.DebugSwitch> exitStrategyTypeToken = TypeToken
        .get(FeedDrainageStrategy.DebugSwitch.class);
    this.textAdapter = this.gson.getAdapter(textTypeToken);
    this.titleAdapter = this.gson.getAdapter(titleTypeToken);
    // supportTab elements are read and written as strings.
    this.supportTabAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
    // Each opportunity element goes through KnownTypeAdapters.INTEGER, so it is read and written
    // as an Integer.
    this.opportunityAdapter = new KnownTypeAdapters.ListTypeAdapter<>(KnownTypeAdapters.INTEGER, new KnownTypeAdapters.ListInstantiator<>());
    this.judgmentCriteriaAdapter = this.gson.getAdapter(judgmentCriteriaTypeToken);
    // Each list adapter is built after its element adapter field has been assigned, because it
    // wraps that field's value.
    this.judgmentCriteriaListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(judgmentCriteriaAdapter, new KnownTypeAdapters.ListInstantiator<>());
    this.exitStrategyAdapter = this.gson.getAdapter(exitStrategyTypeToken);
    this.exitStrategyListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(exitStrategyAdapter, new KnownTypeAdapters.ListInstantiator<>());
  }
  
  @Override
  public Object read(JsonReader in) throws IOException {
    FeedDrainageStrategy obj = null;
    // A JSON null is consumed and gives null; a non-object value such as a string or an array is
    // skipped whole and also gives null, so a malformed entry does not throw here.
    if (JsonToken.NULL == in.peek()) {
      in.nextNull();
    } else if (JsonToken.BEGIN_OBJECT != in.peek()) {
      in.skipValue();
    } else {
      in.beginObject();
      obj = new FeedDrainageStrategy();
      while (in.hasNext()) {
        String nextName = in.nextName();
        // Keys are matched exactly and are case-sensitive; an unknown key is skipped, and if a key
        // repeats, the last value wins.
        switch (nextName) {
        case "guideUserAbType": {
          obj.mGuideUserAbType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, obj.mGuideUserAbType);
          break;
        }
        case "version": {
          obj.mVersion = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, obj.mVersion);
          break;
        }
        case "priority": {
          obj.mPriority = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, obj.mPriority);
          break;
        }
        case "text": {
          obj.mText = textAdapter.read(in);
          break;
        }
        case "title": {
          obj.mTitle = titleAdapter.read(in);
          break;
        }
        case "aimTabId": {
          // aimTabId uses Gson's boxed Integer adapter, so a JSON null leaves mAimTabId null,
          // while a non-numeric value throws JsonSyntaxException.
          obj.mAimTabId = TypeAdapters.INTEGER.read(in);
          break;
        }
        case "supportTab": {
          obj.mSupportTab = supportTabAdapter.read(in);
          break;
        }
        case "opportunity": {
          obj.mOpportunity = opportunityAdapter.read(in);
          break;
        }
        case "judgmentCriteria": {
          obj.mJudgmentCriteria = judgmentCriteriaListAdapter.read(in);
          break;
        }
        case "exitStrategy": {
          obj.mExitStrategy = exitStrategyListAdapter.read(in);
          break;
        }
        default: {
          in.skipValue();
          break;
        }
        }
      }
      in.endObject();
    }
    return obj;
  }
  
  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    FeedDrainageStrategy obj = (FeedDrainageStrategy) value;
    if (obj == null) {
      out.nullValue();
    } else {
      out.beginObject();
      // The three int keys are written even when zero, so a strategy with priority 0 still emits
      // "priority":0.
      out.name("guideUserAbType");
      out.value(obj.mGuideUserAbType);
      out.name("version");
      out.value(obj.mVersion);
      out.name("priority");
      out.value(obj.mPriority);
      if (obj.mText != null) {
        out.name("text");
        textAdapter.write(out, obj.mText);
      }
      if (obj.mTitle != null) {
        out.name("title");
        titleAdapter.write(out, obj.mTitle);
      }
      // Each nullable field is left out when null rather than written as JSON null; reading the
      // output back leaves that field as the new FeedDrainageStrategy holds it.
      if (obj.mAimTabId != null) {
        out.name("aimTabId");
        TypeAdapters.INTEGER.write(out, obj.mAimTabId);
      }
      if (obj.mSupportTab != null) {
        out.name("supportTab");
        supportTabAdapter.write(out, obj.mSupportTab);
      }
      if (obj.mOpportunity != null) {
        out.name("opportunity");
        opportunityAdapter.write(out, obj.mOpportunity);
      }
      if (obj.mJudgmentCriteria != null) {
        out.name("judgmentCriteria");
        judgmentCriteriaListAdapter.write(out, obj.mJudgmentCriteria);
      }
      if (obj.mExitStrategy != null) {
        out.name("exitStrategy");
        exitStrategyListAdapter.write(out, obj.mExitStrategy);
      }
      out.endObject();
    }
  }
}
