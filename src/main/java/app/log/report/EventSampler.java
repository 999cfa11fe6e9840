/*
 * Static filtering and sampling routines over static rule tables. buildNumberFourResult reads up
 * to 800 cached records, keeps those from the login record onward, merges them, and keeps clicks
 * that follow a shown page and pass one of two whitelists, reporting a status code. shouldSample
 * decides per event: the two stat event names use a plain rate, other events use the first
 * matching rule looked up by stat name or by business type.
 */
package app.log.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.velbeno.gifshow.log.CacheDao;
import com.google.gson.JsonElement;
import logmodel.NumberFourResult;
import logutil.SampleUtils;
import sampling.ClickFilter;
import sampling.SampleRule;
import util.StringUtils2;
import trace.TraceFilter;

/**
 * Calls findLoginIndex and mergeRecords from TraceFilter through the class name.
 */
public class EventSampler extends TraceFilter{

  //全局采样开关
  public static boolean enabled;

  //事件类型到事件的对应关系
  public static Map<Integer,Set<SampleRule>> eventsByType = new HashMap<>();

  //事件名称到事件的对应关系
  public static Map<String,Set<SampleRule>> eventsByName = new HashMap<>();


  //采样率
  public static Map<String,Float> sampleRates = new HashMap<>();

  public static Map<String,Boolean> sampleDecisions = new HashMap<>();

  /**
   * Status stays at its default when the cache is disabled or the query returns no rows; it is 1
   * with no login record, 2 with an empty tail after login, 0 on success and 9 on any exception,
   * and mNumberFourInfo keeps the raw rows once the query succeeds.
   */
  public static NumberFourResult buildNumberFourResult(CacheDao cacheDao, EventQuery query, ClickFilter filter){
    NumberFourResult result = new NumberFourResult();
    try{
      if (!cacheDao.isEnabled()) {
         return result;
      }

      //查出

      List<Map<String,JsonElement>> dbInfo = cacheDao.queryRecords(query.getStartId(), 800);
      result.mNumberFourInfo = dbInfo;

      //有效性校验
      if (dbInfo.size() <= 0){
        return result;
      }
      // findLoginIndex gives -1 when no login record is found.
      int loginIndex = TraceFilter.findLoginIndex(dbInfo);
      if(loginIndex == -1) {
          result.mNumberFourFilterInfo = new ArrayList<>();
          result.mNumberFourStatus = 1;
          return result;
      }
      // The view starts at the login record itself, so that record is part of what gets merged.
      List<Map<String,JsonElement>> afterLoginInfo = dbInfo.subList(loginIndex, dbInfo.size());
      if (afterLoginInfo.size() <= 0){
        result.mNumberFourFilterInfo = new ArrayList<>();
        result.mNumberFourStatus = 2;
        return result;
      }

      List<Map<String,JsonElement>> mergedRecords = TraceFilter.mergeRecords(afterLoginInfo);


      //过滤结果
      List<Map<String, JsonElement>> filterInfo = new ArrayList<>();
      // Armed by a p_show record with pa "1" and disarmed after one accepted click, e.g. p_show,
      // listed click A, listed click B keeps only A; a click that fails both whitelists leaves it
      // armed.
      boolean showValidate = false;

      for (int i = 0; i< mergedRecords.size(); i++){
        //判断有展现
        if (mergedRecords.get(i).get("evt") != null &&
            mergedRecords.get(i).get("pa") != null &&
            "p_show".equals(
                mergedRecords.get(i).get("evt").getAsString()) &&
            "1".equals(
                    mergedRecords.get(i).get("pa").getAsString())) {
          showValidate = true;
        }
        if (mergedRecords.get(i).get("evt") != null &&
            "click".equals(
                mergedRecords.get(i).get("evt").getAsString()) &&
            showValidate &&
            mergedRecords.get(i).get("p") != null &&
            mergedRecords.get(i).get("ea") != null){

          //filter1  白名单
          String pname = mergedRecords.get(i).get("p").getAsString();
          String ename = mergedRecords.get(i).get("ea").getAsString();

          // Matches when the page map has the page name and its inner map has the element name.
          boolean pageElementListed = filter.getPageElements().containsKey(pname) &&
              ((Map) filter.getPageElements().get(pname)).containsKey(ename);

          //filter2  白名单
          boolean elementNameListed = filter.elementNames.containsKey(ename);

          // Either whitelist is enough to keep the click.
          if(pageElementListed || elementNameListed) {
            filterInfo.add(mergedRecords.get(i));
            showValidate = false;
          }

        }

      }
      result.mNumberFourFilterInfo = filterInfo;
      result.mNumberFourStatus = 0;

    }catch (Exception e){
      e.printStackTrace();
      result.mNumberFourStatus = 9;
    }
    return result;
  }

  /**
   * 是否需要采样
   *
   * @param eventType     ：event类型
   * @param pageUrl       ：page2
   * @param page          ：page
   * @param statEventType : stat类型
   * @param eventBizType  ：事件类型
   * @return ：true 需要采样
   */
  public static boolean shouldSample(String eventType, String pageUrl, int page, String statEventType, int eventBizType) {


    //全局开关关闭
    if (!enabled) {
      return false;
    }

    //VideoStatEvent AudienceStatEvent
    if ("videoStatEvent".equals(eventType) || "audienceStatEvent".equals(eventType)) {
      // Only a configured rate above zero can sample; a missing or zero rate returns false.
      if (sampleRates.get(eventType) != null && sampleRates.get(eventType) > 0.0000000f) {
        return SampleUtils.sample(sampleRates.get(eventType).floatValue());
      } else {
        return false;
      }

  } else {
      Set<SampleRule> events = null;
      // An empty or "UNKNOWN2" stat name falls back to the type table, and business type 0 then
      // finds no rules.
      if (StringUtils2.isEmpty(statEventType) || "UNKNOWN2".equals(statEventType)) {
        //事件名为空或者为UNKNOWN，则根据事件类型查询采样率
        if (eventBizType != 0) {
          events = eventsByType.get(eventBizType);
        }
      } else {
        //有事件名，则从事件名对应的事件列表中查找
        events = eventsByName.get(statEventType);
  }
      //没有对应的事件规则
      if (events == null || events.size() == 0) {
        return false;
      }

      boolean shouldRecord = false;
      // Rules are tried in the set's iteration order; the first one that passes decides with a
      // single draw and the loop stops.
      for (SampleRule event : events) {
        if (event == null) {
          continue;
        }
        //1） eventType不为空时，需要匹配
        if (!StringUtils2.isEmpty(event.eventType)) {
          if (!event.eventType.equals(eventType)) {
            continue;
          }
        }
        //2） page2为空时跳过，否则需要匹配
        if (StringUtils2.isEmpty(event.page2)) {
          continue;
        }
        // Any one of three matches: page2 "app_general", page2 equal to pageUrl, or the rule's
        // page equal to page; e.g. a rule with page2 "x" and page 5 matches an event on page 5
        // whatever its pageUrl.
        if (!("app_general".equals(event.page2) ||
            event.page2.equals(pageUrl) ||
            event.page == page)) {
          continue;
        }
        //根据采样率判断
        shouldRecord = SampleUtils.sample(event.sampleRate);
        break;
      }


  // False when no rule passed the checks.
  return shouldRecord;
  }
  }
}
