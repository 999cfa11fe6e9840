/*
 * Keeps two shared, static, bounded histories of recent network samples. Download records must
 * pass a plausibility filter before they are stored, while request-finished records are stored as
 * they come. New entries always go to the front, so readers take the newest ones by reading from
 * the head. Both queues use the same lock-guarded list subclass, so pushes and reads on one queue
 * run one at a time, and each queue's capacity can be changed at runtime through the setters at
 * the bottom.
 */
package com.kwai.video.wayne.player.netdetection;

import com.kuaishou.aegon.AegonRequestFinishedInfo;
import com.kwai.video.netdetection.evefeature.AwesomeDownloadInfo;
import com.kwai.video.wayne.player.util.DebugLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于存储播放的一些需要的记录
 * 负责数据存储和收集
 */
public class PlayRecordManager {
    public static double bwLength;
    public static double bwExpectation;
    public static double bwVariance;

    public static FixedLinkedList<AwesomeDownloadInfo> awesomeDownloadInfoQueue = new FixedLinkedList<>(20);
    public static FixedLinkedList<AegonRequestFinishedInfo> aegonQueue = new FixedLinkedList<>(20);

    /**
     * A sample is dropped when its net cost is strictly between 0 and 10, or when its net score or
     * signal strength is negative. For example, net_cost 5 is filtered out, while net_cost 0 or 10
     * is stored.
     */
    public static void addAwesomeDownloadInfo(AwesomeDownloadInfo ift) {
        // 下载耗时低于10ms的数据视为异常
        // 不信任指数排除
        if(ift.net_cost< 10&& ift.net_cost>0){
            DebugLog.i("NetPredictPresenter","过滤掉异常数据");
            return;
        }
        if(ift.netscore<0){
            DebugLog.i("NetPredictPresenter","过滤掉异常数据");
            return;
        }
        if(ift.signalstrength<0){
            DebugLog.i("NetPredictPresenter","过滤掉异常数据");
            return;
        }
        awesomeDownloadInfoQueue.addFirst(ift);
    }

    public static void addAegonInfo(AegonRequestFinishedInfo info) {
        aegonQueue.addFirst(info);
    }


    /**
     * Returns up to length entries, newest first, because every push goes to the head of the
     * queue.
     */
    public static List<AegonRequestFinishedInfo> getLatestAegon(int length) {
        return aegonQueue.lastN(length);
    }

    public static List<AwesomeDownloadInfo> getLatestAwesomeInfo(int length) {
        return awesomeDownloadInfoQueue.lastN(length);
    }

    /**
     * The capacity is volatile, so a value set from another thread is seen by the next
     * synchronized addFirst.
     */
    public static class FixedLinkedList<E> extends LinkedList<E> {
        public volatile int capacity;

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public FixedLinkedList(int capacity) {
            this.capacity = capacity;
        }

        @Override
        public synchronized void addFirst(E e) {
            try {
                // Trimming happens only once the size already exceeds capacity. With capacity 20,
                // the 21st push grows the list to 21, and each later push removes one entry and
                // adds one, so the size stays at 21.
                if (size() > capacity) {
                    super.removeLast();
                }
                super.addFirst(e);

            } catch (Exception ex) {
                DebugLog.e("NetPredictUtil", ex.toString());
            }
        }

        /**
         * Copies entries from the head in order. The counter is compared only after it is
         * incremented, so n of 0 or less never matches and the whole list is returned.
         */
        public synchronized List<E> lastN(int n) {
            int i = 0;
            List<E> last = new LinkedList<>();
            Iterator<E> iter = listIterator();
            while (iter.hasNext()) {
                last.add(iter.next());
                i = i + 1;
                if (i == n) {
                    break;
                }
            }
            return last;
        }
    }

    public static void setAegonInfoCapacity(int capaticy) {
        aegonQueue.setCapacity(capaticy);
    }

    public static void setDownLoadInfoCapacity(int capaticy) {
        awesomeDownloadInfoQueue.setCapacity(capaticy);
    }
}
