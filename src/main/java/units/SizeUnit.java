/*
 * Converts a size given in one unit (bytes, kilobytes or megabytes) into bytes, kilobytes or
 * megabytes as a float, with one singleton subclass per source unit. Units step by 1024:
 * KiloByteUnit.INSTANCE.intToMegaBytes(2048) gives 2.0, and MegaByteUnit.INSTANCE.intToBytes(3)
 * gives 3145728.0. Every result is a float, so above 2^24 not every whole number can be
 * represented and large byte counts are rounded.
 */
package units;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SizeUnit {
    public abstract float intToBytes(int i);

    public abstract float longToBytes(long j);

    public abstract float intToKiloBytes(int i);

    public abstract float longToKiloBytes(long j);

    public abstract float intToMegaBytes(int i);

    public abstract float longToMegaBytes(long j);

    public SizeUnit() {
    }

    /**
     * Ignores the marker argument and delegates to the no-argument constructor; each subclass
     * calls this form with null.
     */
    public SizeUnit(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ByteUnit extends SizeUnit {
        @NotNull
        public static final ByteUnit INSTANCE = new ByteUnit();

        public ByteUnit() {
            super(null);
        }

        @Override
        public float intToBytes(int size) {
            return size;
        }

        @Override
        public float longToBytes(long size) {
            return (float) size;
        }

        @Override
        public float intToKiloBytes(int size) {
            // Float division keeps the fraction, so 1536 gives 1.5 rather than 1.
            return size / 1024.0f;
        }

        @Override
        public float longToKiloBytes(long size) {
            return ((float) size) / 1024.0f;
        }

        @Override
        public float intToMegaBytes(int size) {
            // Divides by 1024 twice, so 1572864 bytes gives 1.5.
            return (size / 1024.0f) / 1024.0f;
        }

        @Override
        public float longToMegaBytes(long size) {
            // The long is cast to float before dividing, so values beyond float precision are
            // rounded first.
            return (((float) size) / 1024.0f) / 1024.0f;
        }
    }

    public static final class KiloByteUnit extends SizeUnit {
        @NotNull
        public static final KiloByteUnit INSTANCE = new KiloByteUnit();

        public KiloByteUnit() {
            super(null);
        }

        @Override
        public float intToBytes(int size) {
            // The int becomes a float before the multiply, so large inputs do not overflow int; 3
            // gives 3072.0.
            return size * 1024.0f;
        }

        @Override
        public float longToBytes(long size) {
            return ((float) size) * 1024.0f;
        }

        @Override
        public float intToKiloBytes(int size) {
            return size;
        }

        @Override
        public float longToKiloBytes(long size) {
            return (float) size;
        }

        @Override
        public float intToMegaBytes(int size) {
            return size / 1024.0f;
        }

        @Override
        public float longToMegaBytes(long size) {
            return ((float) size) / 1024.0f;
        }
    }

    public static final class MegaByteUnit extends SizeUnit {
        @NotNull
        public static final MegaByteUnit INSTANCE = new MegaByteUnit();

        public MegaByteUnit() {
            super(null);
        }

        @Override
        public float intToBytes(int size) {
            // Evaluated left to right in float, starting with 1024f * size, so int overflow cannot
            // occur; 2 gives 2097152.0.
            return 1024.0f * size * 1024.0f;
        }

        @Override
        public float longToBytes(long size) {
            return ((float) size) * 1024.0f * 1024.0f;
        }

        @Override
        public float intToKiloBytes(int size) {
            return 1024.0f * size;
        }

        @Override
        public float longToKiloBytes(long size) {
            return ((float) size) * 1024.0f;
        }

        @Override
        public float intToMegaBytes(int size) {
            // Same unit, so the value is only converted to float.
            return size;
        }

        @Override
        public float longToMegaBytes(long size) {
            return (float) size;
        }
    }
}
