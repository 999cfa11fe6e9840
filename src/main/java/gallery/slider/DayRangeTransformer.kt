/*
 * Turns a day-grouped media grid into a fast-scroll slider. It sums row heights into a pixel range
 * per day, scales those ranges to slider units, and places year or month labels along the slider.
 * The line list and the count maps must be filled, and the slider and list heights set, before
 * recomputeScrollRange runs. toScrollHeight then maps a slider y back to a list offset.
 */
package gallery.slider

import album.report.ScreenUtils
import com.velbeno.utility.KLogger
import timeline.CellInfo
import timeline.LineInfo
import java.text.SimpleDateFormat
import java.util.Date

class DayRangeTransformer {
  private val tag = "TransformRule"
  var dirty = false
  var visible = false
  var assetCount = 0 // 资产总数
  var transformRate = 0F // 转化倍率 1个单位长度为transformRate个像素
  var startPadding = 0F // 拉杆初始值和0位置的精度差，即预留多少个单位
  var minGap = 0 // 单位间距，用来绘制text，最小间距
  var sliderHeight: Int = 0 // 滑杆长度
  private var itemHeight: Int = 0 // 单个item的高度，包括padding
  var badgeHeight: Int = 0 // 带label的额外高度
  var sectionSpacing: Float = 0F // 各部分间距
  private var topPadding: Int = 0 // recyclerView的padding top
  var recyclerHeight = 0 // recylerview高度
  var maxScrollHeight = 0F // 滚动的最大距离
  var baseOffset = 0F // 基础移动的部分

  var hasHeader = false // 是否有header
  var heightScale: Float = 0F // 操作时拉杆的缩放倍数
  var mode = 0 // 聚合模式 0: year; 1: month
  val segments = mutableListOf<Pair<String, Float>>() // 片段集合，String - tag, Float - y

  private lateinit var timestamps: List<Long> // 全部asset的timestamp

  val dayMediaCountMap = linkedMapOf<String, Int>() // 每个day下有多少个media
  /**
   * In year mode, a year produces a segment only when it is a key here.
   */
  val dayIndexMap = linkedMapOf<String, Int>()
  val monthMediaCountMap = linkedMapOf<String, Int>() // 每个月下有多少个media

  // rangeMap保存每个文本(月或天)滚动条滚动的位置范围
  private val rangeToDateMap: HashMap<DateRange, String> = linkedMapOf()
  /**
   * Scaled range for each day; rangeToDateMap holds the same pairs keyed the other way.
   */
  private val dateRangeMap: HashMap<String, DateRange> = linkedMapOf()
  // 存放每个文本(月或天)理论上滚动条滚动的绝对值范围，startPos补0，且还没有scale
  private val floatDateRangeMap: HashMap<String, DateRange> = linkedMapOf()

  private val formatter = SimpleDateFormat("yyyy-MM-dd")
  private val lineInfoList = ArrayList<LineInfo>() // line info 列表
  private val cellInfoList = ArrayList<CellInfo>() //cell info 列表
  private val spanInfoList = ArrayList<CellInfo>() //span info 列表

  // 更新scroll和range的映射关系表，包含时间到滑动的绝对距离，全量更新
  fun recomputeScrollRange() {
    // All three range maps are cleared before recomputing.
    rangeToDateMap.clear()
    dateRangeMap.clear()
    floatDateRangeMap.clear()
    var totalHeight = 0F
    var lastLineH = 0F // 上一行的高度
    var lineI = 0
    val cv = ScreenUtils.getDimenPixelSize(2131166007) // dimen资源
    while (lineI < lineInfoList.size) {
      val line = lineInfoList[lineI]
      when (line.type) {
        5 -> {
          // A section break adds spacing, so the next day's range starts after it.
          totalHeight += sectionSpacing //section分段间距
          lineI++
          lastLineH = totalHeight
        }
        // lastLineH is taken before cv is added, so unlike a type 5 spacing, this height falls
        // inside the next day's range.
        6 -> {
          lineI++
          lastLineH = totalHeight
          totalHeight += cv
        }
        1, 3 -> {
          val thisWhichDay = formatDay(line.timestamp) // 获取该天的day文本信息
          val thisDayCount = dayMediaCountMap[thisWhichDay] ?: 0 // 获取对应day的media个数
          if (thisDayCount > 0) {
            // 不超过lineInfoList的长度
            val end = minOf(lineI + thisDayCount, lineInfoList.size)
            // The day's header line counts as the first of its entries. For example, 3 entries
            // with itemHeight 100 and one labelled entry with badgeHeight 20 span 320 px.
            for (i in lineI until end) {
              val cellInfo = lineInfoList[i]
              totalHeight += itemHeight // 每个cell的基础高度，包括顶部间距
              if (cellInfo.hasLabel) totalHeight += badgeHeight
            }
            val range = DateRange(lastLineH, totalHeight)
            floatDateRangeMap[thisWhichDay] = range
            KLogger.f(tag, "whichDay = $thisWhichDay, floatRange=$range")
            lastLineH = totalHeight
            lineI = end
          } else {
            // A day with no count moves ahead by a single line and gets no range here.
            lineI++
            KLogger.f(tag, "reComputeScrollRange, error thisDayCount = 0, whichDay=$thisWhichDay")
          }
        }
        else -> {
          lineI++
        }
      }
    }
    // This is negative when the content is shorter than the list. sliderHeight must be non-zero
    // before the division below.
    maxScrollHeight = totalHeight - recyclerHeight

    transformRate = maxScrollHeight / sliderHeight
    KLogger.f(tag, "ratio = $transformRate")

    // Example: totalHeight 5000 and recyclerHeight 1000 give maxScrollHeight 4000. With
    // sliderHeight 800, transformRate is 5 and the ratio is 5/6, so a start of 1210 with
    // startPadding 10 scales to 1000.
    floatDateRangeMap.forEach { daySection ->
      val ratio = transformRate / (1 + transformRate) // 正式使用时transformRate存在floatDateRangeMap中存在startPadding差异，预处理提前算好
      val floatRange = DateRange( // 将时间所在滚动条高度转换。变成startPadding的倍数 而不是像素值
        (daySection.value.start - startPadding) * ratio,
        (daySection.value.end - startPadding) * ratio
      )
      dateRangeMap[daySection.key] = floatRange
      rangeToDateMap[floatRange] = daySection.key
    }

    // 部分day missing
    if (dayMediaCountMap.size != dateRangeMap.size) {
      KLogger.c(tag, "reComputeScrollRange error size! dayMediaCountMap.size=${dayMediaCountMap.size}, dateRangeMap.size=${dateRangeMap.size}")
      // 两个集合不相等, 查找哪个有出入
      for ((whichDay, _) in dayMediaCountMap) {
        // After this fill, every key of dayMediaCountMap has a range, which the !! lookups below
        // rely on.
        val range = dateRangeMap[whichDay]
        if (range == null) {
          val emptyRange = DateRange(0F, 0F)
          dateRangeMap[whichDay] = emptyRange
          rangeToDateMap[emptyRange] = whichDay
        }
      }
    }
    KLogger.f(
      tag,
      "maxScrollHeight=$maxScrollHeight, totalHeight=$totalHeight sliderHeight=$sliderHeight, " +
          "startPadding=$startPadding, assetCount=$assetCount, rvH=$recyclerHeight"
    )
    KLogger.f(tag, "transformRate=$transformRate")

    // 重置分节点（未根据图片数量区分）
    var currY = 0F
    segments.clear()
    // dayMediaCountMap为空时直接跳过
    if (dayMediaCountMap.isEmpty()) {
      KLogger.c(tag, "dayMediaCountMap is empty")
    } else {
      // Keys are read in insertion order and split on '-', so they must have the yyyy-MM-dd form
      // that formatDay produces.
      val iterator = dayMediaCountMap.iterator()
      // 保存第一个片段
      var date = iterator.next().key
      val firstArr = date.split("-")
      var lastYear = firstArr[0]
      var lastMonth = firstArr[1]
      var lastY: Float = startPadding
      var firstLargerThanGap = true
      while (iterator.hasNext()) {
        date = iterator.next().key
        val dateArr = date.split("-")
        when (mode) {
          0 -> {
            if (dayIndexMap.containsKey(dateArr[0]) && dateArr[0] != lastYear) {
              // A scaled start maps to slider y as start/transformRate + startPadding. For
              // example, start 1000 with transformRate 5 and startPadding 10 gives 210.
              currY = dateRangeMap[date]!!.start / transformRate + startPadding
              // At the first boundary, the starting year also gets a label at startPadding, but
              // only if the new label lies more than minGap below it.
              if (firstLargerThanGap) {
                if (currY - lastY > minGap) {
                  segments.add(Pair(lastYear, startPadding))
                  segments.add(Pair(dateArr[0], currY))
                } else {
                  segments.add(Pair(dateArr[0], currY))
                }
                firstLargerThanGap = false
              } else if (currY - lastY > minGap) {
                segments.add(Pair(dateArr[0], currY))
              }
              lastYear = dateArr[0]
            }
          }
          1 -> {
            // Only the month part is compared, so a change from one year's May to the next year's
            // May does not count as a boundary.
            if (dateArr[1] != lastMonth) {
              currY = dateRangeMap[date]!!.start / transformRate + startPadding
              if (firstLargerThanGap) {
                if (currY - lastY > minGap) {
                  segments.add(Pair(lastMonth, startPadding))
                  segments.add(Pair(dateArr[1], currY))
                } else {
                  segments.add(Pair(dateArr[1], currY))
                }
                firstLargerThanGap = false
              } else if (currY - lastY > minGap) {
                segments.add(Pair(dateArr[1], currY))
              }
              lastMonth = dateArr[1]
            }
          }
        }
        // currY changes only at a boundary, so lastY stays at the most recent boundary's y between
        // boundaries.
        lastY = currY
      }

      when (mode) {
        0 -> {
          // After the loop, date holds the last day. If its slider y lies more than minGap past
          // lastY, an entry for the current year or month is added at lastY.
          if (dateRangeMap[date]!!.start / transformRate + startPadding - lastY > minGap) {
            segments.add(Pair(lastYear, lastY))
          }
        }
        1 -> {
          if (dateRangeMap[date]!!.start / transformRate + startPadding - lastY > minGap) {
            segments.add(Pair(lastMonth, lastY))
          }
        }
      }
    }
  }

  // 获取滑动块上Y位置所对应列表中的实际偏移像素值
  fun toScrollHeight(y: Float): Float {
    // startPadding on the slider is offset 0, and each unit past it is transformRate pixels.
    return (y - startPadding) * transformRate
  }

  // 秒级时间戳转化成天信息
  fun formatDay(timestamp: Long): String {
    // The timestamp is in seconds, so it is scaled to milliseconds. The formatter has no zone set,
    // so days are cut in the JVM's default time zone.
    val date = Date(timestamp * 1000)
    return formatter.format(date)
  }
}
