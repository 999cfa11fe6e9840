/*
 * Wraps a native move-effect object held in the handle mSelf. It passes size, border, mesh, point
 * and cycle-length settings to that object and draws a texture through it. Each method that
 * reaches native code first checks isRelease or the handle, so after release() these calls do
 * nothing. render keeps its own playback clock in the three mCache fields: it adds the forward gap
 * between successive caller times, rescales the clock when the native cycle length changes, and
 * pushes it to the native side before drawing. The constructor creates the native object and then
 * reads its cycle length, so the cached length starts in step with it.
 */
package org.wysaid.nativePort;

import java.util.List;
import java.util.Locale;

public final class CGEMoveEffectWrapper {
    /**
     * Native handle; zero means native creation failed or release() has run.
     */
    public long mSelf;
    /**
     * True whenever mSelf is zero; the constructor and release() set it together with the handle,
     * so the two stay in step.
     */
    public boolean isRelease;

    /**
     * Cycle length in milliseconds last read from the native side; render compares it with the
     * current native value to detect a change.
     */
    public long mCacheFrameTime;

    /**
     * Caller time passed to the previous render call, used to measure how far time has moved
     * forward.
     */
    public long mCacheLastRunTime;

    /**
     * Accumulated effect time in milliseconds that render sends to nativeUpdateTime.
     */
    public long mCacheCurrentTime;

    public final native long nativeCreateMoveEffect();
    public final native void nativeSetDebugLog(long self, boolean debug);
    public final native void nativeRelease(long self);

    public final native void nativeSetOneFrameTime(long self, long oneFrameTime);
    public final native long nativeGetOneFrameTime(long self);

    public final native void nativeSetSize(long self, int width, int height);
    public final native void nativeSetBorder(long self, float border);

    public final native void nativeSetMovePoint(long self, float[] points);

    public final native void nativeSetMovePointNotNormalization(long self, float[] points);
    public final native void nativeSetEmptyPoint(long self);

    public final native boolean nativeRender(long self,int texId, int width, int height);


    public final native void nativeUpdateTime(long self, long time);

    public final native void nativeMeshEnable(long self, boolean isMesh);

    public final native void nativeMeshColor(long self, float r, float g, float b, float a);

    public CGEMoveEffectWrapper() {
        // A zero handle marks the wrapper as released at once, so every later setter and render
        // call becomes a no-op.
        isRelease = (mSelf = nativeCreateMoveEffect()) == 0;
        initCacheFrameTime();
    }

    /**
     * 初始化时间
     */
    public final void initCacheFrameTime(){
        if (!isActive()) {
            return;
        }
        // Reading the native value here means the first render call sees no change in cycle length
        // and does not rescale the clock.
        mCacheFrameTime=nativeGetOneFrameTime(mSelf);
    }

    /**
     * 是否合法
     * @return
     */
    public boolean isActive() {
        return mSelf != 0;
    }

    /**
     * 激活mesh处理
     */
    public void setMeshEnable(boolean enable) {
        if (isRelease) {
            return;
        }
        nativeMeshEnable(mSelf, enable);
    }

    public final float trim(float value) {
        // Clamps to the range 0 to 1; for example 1.4 becomes 1 and -0.2 becomes 0.
        return Math.min(Math.max(0f, value), 1f);
    }

    /**
     * 设置mesh颜色
     * @param r
     * @param g
     * @param b
     * @param a
     */
    public void setMeshColor(float r, float g, float b, float a) {
        if (isRelease) {
            return;
        }
        // Each channel is clamped before it reaches native code, so out-of-range colours are
        // pinned rather than rejected.
        nativeMeshColor(mSelf, trim(r), trim(g), trim(b), trim(a));
    }

    /**
     * 释放内存
     */
    public void release() {
        if(!isRelease) {
            nativeRelease(mSelf);
            // Clearing the handle after the native release makes a second call skip nativeRelease,
            // and isActive reports false from then on.
            mSelf = 0;
            isRelease = true;
        }
    }

    /**
     * 设置单个移动周期帧时间 毫秒
     * @param oneFrameTime
     */
    public void setFrameTime(long oneFrameTime){
        // Zero or negative lengths are ignored, which leaves the native cycle length unchanged.
        if (oneFrameTime <= 0|| isRelease) {
            return;
        }
        nativeSetOneFrameTime(mSelf, oneFrameTime);
    }

    /**
     * 设置单个移动周期帧时间 秒
     * @param oneFrameTime
     */
    public void setFrameTime(double oneFrameTime){
        // Seconds are truncated to milliseconds; for example 0.0015 s becomes 1 ms, and 0.0004 s
        // becomes 0, which the long overload then ignores.
        setFrameTime((long) (oneFrameTime * 1000));
    }

    /**
     * 获取单个移动周期帧时间
     * @return
     */
    public long getFrameTime(){
        if (isRelease) {
            // -1 tells the caller that the wrapper is released.
            return -1;
        }
        return nativeGetOneFrameTime(mSelf);
    }

    public void setSize(int width, int height) {
        // A size below 1 in either dimension is dropped without notice.
        if(width < 1 || height < 1 ||
                isRelease) {
            return;
        }

        nativeSetSize(mSelf, width, height);
    }

    /**
     * 设置移动的边距 0-1
     * 大边框设置值
     * 宽就是整体的宽 高就是整体的高
     * @param border
     */
    public void setBorderWidth(float border) {
        if (isRelease || !isActive()) {
            return;
        }
        nativeSetBorder(mSelf, border);
    }

    /**
     * 提供移动点，标准化的坐标（0,0）->(1920,1080) 相对于整体的canvas渲染器
     * 整体的宽高
     * @param points
     */
    public void setMovePoint(List<Point> points){
        if (points == null ||
                points.size() < 1) {
            return;
        }
        // Each point takes four floats in the order fx, fy, tx, ty, with the int coordinates
        // widened to float; two points give an array of eight values.
        float[] cache = new float[points.size() * 4];
        for (int i=0, l=0; l < points.size(); l++) {
            Point point = points.get(l);
            cache[i++] = point.fx;
            cache[i++] = point.fy;
            cache[i++] = point.tx;
            cache[i++] = point.ty;
        }
        // The array is built before this check, so a released wrapper still does the copy but
        // sends nothing.
        if (isRelease) {
            return;
        }
        nativeSetMovePointNotNormalization(mSelf, cache);
    }

    /**
     * 提供移动点，xy为剔除边缘不规则性的相对边缘点
     * 0->1 矩阵空间形式
     * @param points
     */
    public void setMovePointNormalizing(List<Point> points){
        if (points == null ||
                points.size() < 1) {
            return;
        }
        float[] cache = new float[points.size() * 4];
        for (int i=0, l=0; l < points.size(); l++) {
            Point point = points.get(l);
            cache[i++] = point.fx;
            cache[i++] = point.fy;
            cache[i++] = point.tx;
            cache[i++] = point.ty;
        }
        if (isRelease) {
            return;
        }
        // Same four-float packing as setMovePoint; only the native entry point differs.
        nativeSetMovePoint(mSelf, cache);
    }

    /**
     * 清空移动点
     */
    public void setEmptyPoints(){
        if (isRelease || !isActive()) {
            return;
        }
        nativeSetEmptyPoint(mSelf);
    }

    /**
     * 开启渲染 以秒为单位
     * @param currentTime 当前时间
     * @param texID 输入纹理ID
     * @param width 画布的相对宽高
     * @param height
     */
    public boolean render(double currentTime, int texID, int width, int height){
        // Seconds are truncated to milliseconds before the main overload runs; for example 1.2349
        // s becomes 1234 ms.
        return render((long) (currentTime * 1000), texID,  width,  height);
    }

    /**
     * 开启渲染
     * @param currentTime 该处的currentTime 需要上层调用方自己维护 毫秒
     * @param texID 输入纹理ID
     * @param width 当前纹理的宽高
     * @param height
     */
    public boolean render(long currentTime, int texID, int width, int height){
        if (!isActive() || isRelease) {
            return false;
        }

        // Read on every call, so a length changed through setFrameTime takes effect on the next
        // frame.
        long frameTime = nativeGetOneFrameTime(mSelf);

        long dv = currentTime - mCacheLastRunTime;

        // A caller time that goes backwards or repeats adds nothing, so the effect clock never
        // rewinds: after a call at 100, a call at 80 adds 0 and the next call at 120 adds 40.
        dv = dv > 0 ? dv: 0;

        //保证进度变化时能保留原有的进度
        if (mCacheFrameTime != frameTime) {
            // Keeps the same fraction of a cycle under the new length and drops whole cycles. With
            // 1500 ms accumulated, an old length of 1000 and a new length of 2000, the fraction is
            // 500/1000 = 0.5, so the clock becomes 1000.
            mCacheCurrentTime = (long) ((mCacheCurrentTime % mCacheFrameTime) / (1f * mCacheFrameTime)  * frameTime);
        }
        // Recorded after the gap is measured, so the next call measures from this time.
        mCacheLastRunTime=currentTime;
        mCacheCurrentTime += dv;

        mCacheFrameTime = frameTime;



            // A caller time of zero or less still draws, but the clock is not pushed to the native
            // side.
            if(currentTime > 0) {
                nativeUpdateTime(mSelf, mCacheCurrentTime);
            }


        return nativeRender(mSelf, texID , width , height );
    }

    /**
     * 连接的2个点
     */
    public static class Point {
        /**
         * 开始渲染位置
         */
        public int fx, fy;

        /**
         * 结束渲染位置
         */
        public int tx, ty;

        /**
         * 设置开始渲染位置
         * @param x
         * @param y
         */
        public void setStartCoordinate(int x, int y) {
            fx = x;
            fy = y;
        }

        /**
         * 设置结束渲染位置
         * @param x
         * @param y
         */
        public void setEndCoordinate(int x, int y) {
            tx = x;
            ty = y;
        }

        /**
         * 距离
         * @param x
         * @param y
         * @return
         */
        public int distance(int x, int y) {
            // Euclidean distance from the start point only, truncated toward zero; from (0,0), the
            // point (3,4) gives 5 and (1,1) gives 1.
            int result = (int) (Math.sqrt(Math.pow(fx - x, 2) + Math.pow(fy - y, 2)));
            return result;
        }

        @Override
        public String toString() {
            // A fixed locale keeps the digit format independent of the device setting, giving text
            // such as (1, 2)->(3, 4).
            return String.format(Locale.CHINA, "(%d, %d)->(%d, %d)", fx, fy, tx, ty);
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof also rejects null.
            if (!(obj instanceof Point)) {
                return false;
            }

            Point b = (Point) obj;
            if (b.tx == tx && b.ty == ty && b.fx == fx && b.fy == fy) {
                return true;
            }
            return false;
        }

        public Point(){
        }

        public Point(int x, int y, int x1, int y1) {
            fx = x;
            fy = y;
            tx = x1;
            ty = y1;
        }
    }
    public void setDebugLog(boolean debug) {
        // Checks the handle directly, so after release() this is a no-op.
        if (mSelf == 0) {
          return;
        }
        nativeSetDebugLog(mSelf, debug);
    }
}
