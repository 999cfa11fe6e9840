/*
 * Loads an image from the app assets or a file path into a Bitmap, halving its size until it fits
 * a bound. It can then copy the pixels into a direct buffer held by AIEditImage. The nested
 * classes are serializable geometry and key-point records and holders for an image and a matting
 * result. The buffer copy in AIEditImage.setData rewinds its source so the source can be read
 * again afterwards.
 */
package com.kwai.aieditlib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

public class AIEditComm {

    /**
     * Returns null when the source cannot be opened or decoded, or when a non-asset path does not
     * exist. maxWidth bounds both width and height; zero or less decodes at full size.
     */
    static public Bitmap loadImageToBitmap(AssetManager assetManager, String filename, int maxWidth, boolean bFromAsset) {
        BitmapFactory.Options optionsInJustBound = new BitmapFactory.Options();
        Bitmap retbitmap = null;
        int scale = 1;
        if (maxWidth > 0) {
            // 只读取尺寸，用于计算采样比例
            optionsInJustBound.inJustDecodeBounds = true;
            try {
                if (bFromAsset) {
                    InputStream inputStream = assetManager.open(filename);
                    retbitmap = BitmapFactory.decodeStream(inputStream, null, optionsInJustBound);
                    inputStream.close();
                }
                else {
                    File file = new File(filename);
                    if (file.exists()) {
                        retbitmap = BitmapFactory.decodeFile(filename, optionsInJustBound);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The size pass yields no bitmap, so this returns null.
                return retbitmap;
            }

            int width = optionsInJustBound.outWidth;
            int height = optionsInJustBound.outHeight;

            // scale doubles until both sides fit. For 4000x3000 with maxWidth 1000 it goes 1, 2, 4
            // and stops at 4, since 4000/4 = 1000 is not above the bound; the decoder then gives
            // about 1000x750.
            while ((width / scale) > maxWidth || (height / scale) > maxWidth) {
                scale *= 2;
            }
        }

        // Fresh options drop the state set by the size pass. inSampleSize makes the decoder keep
        // one pixel in every scale along each side.
        optionsInJustBound = new BitmapFactory.Options();
        optionsInJustBound.inJustDecodeBounds = false;
        optionsInJustBound.inSampleSize = scale;
        try {
            if (bFromAsset) {
                InputStream inputStream = assetManager.open(filename);
                retbitmap = BitmapFactory.decodeStream(inputStream, null, optionsInJustBound);
                inputStream.close();
            }
            else {
                File file = new File(filename);
                if (file.exists()) {
                    retbitmap = BitmapFactory.decodeFile(filename, optionsInJustBound);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return retbitmap;
    }

    /**
     * Returns 1 and fills image on success. Returns 0 and leaves image untouched when no bitmap
     * could be loaded.
     */
    static public int loadImageToRGBA(AssetManager assetManager, String filename, int maxWidth, boolean bFromAsset, AIEditImage image) {
        Bitmap  retbitmap = loadImageToBitmap(assetManager, filename, maxWidth, bFromAsset);
        if(retbitmap == null)
            return 0;

        // The buffer is sized from getByteCount so it holds every pixel row of the bitmap.
        ByteBuffer buffer = ByteBuffer.allocateDirect(retbitmap.getByteCount());
        retbitmap.copyPixelsToBuffer(buffer);

        image.buffer = buffer;
        image.width = retbitmap.getWidth();
        image.height = retbitmap.getHeight();
        image.channel = 4;

        return 1;
    }

    static public String AIEditGetMainVersion() {
        return "0.0.1";
    }

  static public class KSRect implements Serializable {
    public int  left = 0;
    public int  top =0; 
    public int  width =0; 
    public int  height= 0; 
  }

  static public class KSRectf implements Serializable {
    public float  left = 0;
    public float  top =0; 
    public float  width =0; 
    public float  height= 0; 
  }

  static public class KSVec2f implements Serializable {
    public float  x = 0;
    public float  y =0; 
  }

  public static class KSPtInfo implements Serializable {
    // 点位置
    public float  xPos = 0.f;  /// 关键点X位置
    public float  yPos = 0.f;  /// 关键点Y位置
    public float  zPos = 0.f;  /// 关键点置信度

    public int valid = 0; //0 无效， 2 2D有效，深度无效， 3 3D
  }


  static public class AIEditImage {
    public int width = 0;
    public int height = 0;
    public int channel = 0;
    public ByteBuffer buffer = null;

    /**
     * Makes a separate direct-buffer copy of srcBuffer; a null or empty source keeps the current
     * buffer.
     */
    public void setData(ByteBuffer srcBuffer) {
      if(srcBuffer == null || (srcBuffer.capacity() < 1))
        return;

      buffer= ByteBuffer.allocateDirect(srcBuffer.capacity());

      srcBuffer.rewind();

      // put copies from position to limit, so the source is rewound first. flip then sets the
      // copy's limit to the bytes copied and its position to 0, ready to read.
      buffer.put(srcBuffer);
      // Rewinding again leaves the source at position 0 for its owner.
      srcBuffer.rewind();//复位
      buffer.flip();
    }
  }

  static public class AIEditMattingOUT {
    public KSRect mRange = new KSRect();   // 相较原图的偏移
    public AIEditImage mMatting = new AIEditImage();

    /**
     * Stores the given objects themselves, so later changes by the caller show up here and the
     * reverse.
     */
    public void setData(KSRect x, AIEditImage y) {
      mRange = x;
      mMatting = y;
    }

    
     /**
      * Writes into the current mRange and mMatting objects in place, so objects handed in through
      * setData are changed too. mattingBuffer is kept by reference. The matting height comes
      * before its width in the argument list.
      */
     public void setDataBuffer(int left, int top, int iwidth, int iheight, int iMattingHeight, int iMattingWidth, int iMattingChannel, ByteBuffer mattingBuffer) {
      mRange.left = left;
      mRange.top = top;
      mRange.width = iwidth;
      mRange.height = iheight;

      mMatting.width = iMattingWidth; 
      mMatting.height = iMattingHeight;
      mMatting.channel = iMattingChannel;
      mMatting.buffer = mattingBuffer;
    }
    

    public AIEditImage matting() {
      return mMatting;
    }

    public KSRect range() {
      return mRange;
    }
  }
}
