package com.kwai.video.minecraft.model.nano;

/**
 * Model types of the editor SDK's timeline (version 2), as plain Java objects.
 */
public interface Minecraft {

  /** A colour, each channel from 0 to 1. */
  final class Color {
    private float red;
    private float green;
    private float blue;
    private float alpha;

    public float red() {
      return red;
    }

    public void setRed(float red) {
      this.red = red;
    }

    public float green() {
      return green;
    }

    public void setGreen(float green) {
      this.green = green;
    }

    public float blue() {
      return blue;
    }

    public void setBlue(float blue) {
      this.blue = blue;
    }

    public float alpha() {
      return alpha;
    }

    public void setAlpha(float alpha) {
      this.alpha = alpha;
    }
  }

  /** A picture size. */
  final class Size {
  }

  /** How a picture is cropped. */
  final class CropOptions {
  }

  /** An audio/video clip on a track. */
  final class KSAVClip {
  }
}
