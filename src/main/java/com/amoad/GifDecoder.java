/*
 * Decodes an entire GIF stream on construction, keeping every frame as a full-canvas ARGB_4444
 * bitmap with its delay in milliseconds in a synchronized list. decode reads the header, screen
 * size and optional global color table, then loops over blocks. Extension blocks set disposal,
 * transparency, delay and loop count for the next image, and each image block is LZW-decoded into
 * indexPixels and composited onto the previous canvas. Failures are recorded in status instead of
 * being thrown, and each step checks hasError before going on. readByte, readShort, readBlock and
 * readColorTable share inputStream and blockBuffer.
 */
package com.amoad;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GifDecoder {
    public int bgColor;
    public int bgIndex;
    public int[] globalColorTable;
    public boolean hasGlobalColorTable;
    public int height;
    public int width;
    public InputStream inputStream;
    public byte[] indexPixels;
    public int[] localColorTable;
    /**
     * Is 0 while decoding succeeds, -1 after a read or format error, and -2 when decode was given
     * a null stream.
     */
    public int status;
    public int frameWidth;
    public int frameHeight;
    public int frameX;
    public int frameY;
    public Bitmap previousImage;
    public int lastBgColor;
    public Bitmap currentImage;
    public int lastX;
    public int lastY;
    public int lastWidth;
    public int lastHeight;
    public int frameCount;
    public int loopCount;
    public int globalColorTableSize;
    /**
     * Holds one data sub-block; a length byte is at most 255, so 256 bytes always suffice.
     */
    public byte[] blockBuffer;
    public int blockSize;
    public int disposal;
    public int lastDisposal;
    /**
     * CachedBitmap entries in decoding order, replaced by a new list on each decode call.
     */
    public List frames;
    public boolean interlace;
    public boolean hasTransparency;
    public int delay;
    public int transparentIndex;

    public GifDecoder(InputStream inputStream) {
        // Stays 1 unless a NETSCAPE2.0 application extension supplies a count.
        loopCount = 1;
        blockBuffer = new byte[256];
        blockSize = 0;
        disposal = 0;
        lastDisposal = 0;
        hasTransparency = false;
        delay = 0;
        decode(inputStream);
    }

    /**
     * Consumes six bytes of the stream and returns true only when they begin with GIF; a stream
     * ending early gives characters that fail the test, and any exception is logged and gives
     * false.
     */
    public static final boolean isGifHeader(InputStream inputStream) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append((char) inputStream.read());
            }
            return sb.toString().startsWith("GIF");
        } catch (Exception e) {
            Logger.w("Gif", e.getLocalizedMessage());
            return false;
        }
    }

    public final boolean hasError() {
        return status != 0;
    }

    /**
     * End of stream returns -1 without touching status; only an exception sets status to -1, and
     * then 0 is returned.
     */
    public final int readByte() {
        int read;
        try {
            read = inputStream.read();
        } catch (Exception e) {
            status = -1;
            read = 0;
        }
        return read;
    }

    public final void decode(InputStream inputStream) {
        status = 0;
        frameCount = 0;
        // Frames, count, status and global table start fresh on every call, so a second decode
        // discards earlier results.
        frames = Collections.synchronizedList(new ArrayList());
        globalColorTable = null;

        if (inputStream != null) {
            this.inputStream = inputStream;
            StringBuilder sb = new StringBuilder();

            // Six header bytes are read; only the GIF prefix is checked, not the version.
            for (int i = 0; i < 6; i++) {
                sb.append((char) readByte());
            }

            if (sb.toString().startsWith("GIF")) {
                width = readShort();
                height = readShort();
                // The product is taken as long so a huge canvas is flagged instead of overflowing;
                // the screen descriptor is still read, but the block loop is then skipped.
                if (width <= 0 || height <= 0 || (long) width * height > Integer.MAX_VALUE) {
                    status = -1;
                }
                int val = readByte();
                hasGlobalColorTable = (val & 128) != 0;
                // Low three bits n give 2 << n entries: 0 gives 2, 7 gives 256.
                globalColorTableSize = 2 << (val & 7);
                bgIndex = readByte();
                // The pixel aspect ratio byte is read and ignored.
                readByte();

                if (hasGlobalColorTable && !hasError()) {
                    globalColorTable = readColorTable(globalColorTableSize);
                    // bgColor is only taken when the index lies inside the table; otherwise it
                    // keeps its earlier value.
                    if (globalColorTable != null && bgIndex >= 0 && bgIndex < globalColorTable.length) {
                        bgColor = globalColorTable[bgIndex];
                    }
                }
            } else {
                status = -1;
            }

            if (!hasError()) {
                boolean done = false;

                while (!done && !hasError()) {
                    int code = readByte();
                    switch (code) {
                        // Image separator: a frame's position, size, color table and LZW data
                        // follow.
                        case 44: {
                            // image descriptor
                            frameX = readShort();
                            frameY = readShort();
                            frameWidth = readShort();
                            frameHeight = readShort();
                            if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
                                    || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
                                status = -1;
                                // break leaves only the switch; the while loop then stops because
                                // status is set.
                                break;
                            }
                            int packed = readByte();
                            boolean isLocalColorTable = (packed & 128) != 0;
                            // Same sizing as the global table: low bits 2 give 2^3 = 8 entries.
                            int localColorTableSize = (int) Math.pow(2.0, (packed & 7) + 1);
                            interlace = (packed & 64) != 0;
                            if (isLocalColorTable) {
                                localColorTable = readColorTable(localColorTableSize);
                            } else {
                                localColorTable = globalColorTable;
                                // A frame on the global table whose background index equals the
                                // transparent index gets a background of 0, fully transparent.
                                if (bgIndex == transparentIndex) {
                                    bgColor = 0;
                                }
                            }

                            if (localColorTable == null) {
                                status = -1;
                            }

                            if (hasError()) {
                                break;
                            }

                            // The transparent entry is zeroed for this frame so its pixels leave
                            // the canvas below untouched, and restored after compositing because
                            // the table may be the shared global one.
                            boolean maskTransparent = hasTransparency && transparentIndex >= 0
                                    && transparentIndex < localColorTable.length;
                            int save = 0;
                            if (maskTransparent) {
                                save = localColorTable[transparentIndex];
                                localColorTable[transparentIndex] = 0;
                            }

                            int npix = frameWidth * frameHeight;
                            // The index buffer is reused across frames and only grown.
                            if (indexPixels == null || indexPixels.length < npix) {
                                indexPixels = new byte[npix];
                            }

                            // GIF codes are at most 12 bits, so the dictionary holds at most 4096
                            // codes.
                            short[] prefix = new short[4096];
                            byte[] suffix = new byte[4096];
                            byte[] pixelStack = new byte[4097];

                            int dataSize = readByte();
                            // A data size above 11 would start codes beyond 12 bits, so it is
                            // treated as an error.
                            if (dataSize < 0 || dataSize > 11) {
                                status = -1;
                                break;
                            }
                            // With data size 8 the clear code is 256, end-of-information 257, the
                            // first free slot 258, and codes start at 9 bits with mask 511.
                            int clear = 1 << dataSize;
                            int endOfInformation = clear + 1;
                            int available = clear + 2;
                            int oldCode = -1;
                            int codeSize = dataSize + 1;
                            int codeMask = (1 << codeSize) - 1;

                            // Root codes below clear decode to themselves.
                            for (int k = 0; k < clear; k++) {
                                prefix[k] = 0;
                                suffix[k] = (byte) k;
                            }

                            int pixelIndex = 0;
                            int pi = 0;
                            int bits = 0;
                            int datum = 0;
                            int count = 0;
                            int bi = 0;
                            int top = 0;
                            int first = 0;
                            // LZW decoding of the image data
                            while (pi < npix) {
                                if (top == 0) {
                                    // Bytes enter datum above the bits already held, so codes are
                                    // taken from the least significant bits first.
                                    if (bits < codeSize) {
                                        if (count == 0) {
                                            count = readBlock();
                                            // With no more data the frame ends early and its
                                            // remaining pixels are set to index 0 below.
                                            if (count <= 0) {
                                                break;
                                            }
                                            bi = 0;
                                        }
                                        datum += (blockBuffer[bi] & 255) << bits;
                                        bits += 8;
                                        ++bi;
                                        --count;
                                        continue;
                                    }

                                    int lzwCode = datum & codeMask;
                                    datum >>= codeSize;
                                    bits -= codeSize;
                                    // A code past the next free slot is invalid and
                                    // end-of-information ends the data; either way unfilled pixels
                                    // become 0.
                                    if (lzwCode > available || lzwCode == endOfInformation) {
                                        break;
                                    }
                                    // Clear resets the code size and dictionary, and the next code
                                    // is then treated as a first code.
                                    if (lzwCode == clear) {
                                        codeSize = dataSize + 1;
                                        codeMask = (1 << codeSize) - 1;
                                        available = clear + 2;
                                        oldCode = -1;
                                        continue;
                                    }
                                    // The first code after a reset is a root and is emitted as is,
                                    // with nothing added to the dictionary.
                                    if (oldCode == -1) {
                                        pixelStack[top++] = suffix[lzwCode];
                                        oldCode = lzwCode;
                                        first = lzwCode;
                                        continue;
                                    }

                                    int inCode = lzwCode;
                                    // A code equal to the next free slot is not yet defined: its
                                    // string is the previous string plus that string's first byte,
                                    // so that byte is pushed and decoding continues from oldCode.
                                    if (lzwCode == available) {
                                        pixelStack[top++] = (byte) first;
                                        lzwCode = oldCode;
                                    }

                                    // Walks the prefix chain pushing suffixes, so the string comes
                                    // out in forward order when popped.
                                    while (lzwCode > clear) {
                                        pixelStack[top++] = suffix[lzwCode];
                                        lzwCode = prefix[lzwCode];
                                    }

                                    first = suffix[lzwCode] & 255;
                                    // With all 4096 slots used no entry can be added and decoding
                                    // of the frame stops.
                                    if (available >= 4096) {
                                        break;
                                    }
                                    pixelStack[top++] = (byte) first;
                                    // The new entry is the previous string extended by the first
                                    // byte of the current one.
                                    prefix[available] = (short) oldCode;
                                    suffix[available] = (byte) first;
                                    ++available;
                                    // When the next slot needs another bit the code widens: at 9
                                    // bits with mask 511, available reaching 512 gives 10 bits and
                                    // mask 511 + 512 = 1023.
                                    if (((available & codeMask) == 0) && (available < 4096)) {
                                        ++codeSize;
                                        codeMask += available;
                                    }

                                    // oldCode takes the code as read, not the one substituted for
                                    // an undefined code.
                                    oldCode = inCode;
                                }

                                --top;
                                this.indexPixels[pixelIndex] = pixelStack[top];
                                ++pi;
                                ++pixelIndex;
                            }

                            for (; pixelIndex < npix; ++pixelIndex) {
                                this.indexPixels[pixelIndex] = 0;
                            }

                            // Skips leftover sub-blocks up to the zero-length terminator, so the
                            // next read is a block introducer.
                            do {
                                this.readBlock();
                            } while (blockSize > 0 && !hasError());

                            if (hasError()) {
                                break;
                            }

                            frameCount++;
                            currentImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                            int[] dest = new int[width * height];
                            // lastDisposal is the previous frame's disposal: 1 keeps its canvas, 2
                            // clears its rectangle, 3 restores the canvas from before it.
                            if (lastDisposal > 0) {
                                if (lastDisposal == 3) {
                                    if (frameCount - 2 > 0) {
                                        // frameCount already counts this frame while the list
                                        // holds only earlier ones, so index frameCount - 3 is the
                                        // frame before the last: for the fourth frame it is index
                                        // 1, the second frame.
                                        int prevFrameId = frameCount - 3;
                                        Bitmap prev;
                                        if (frameCount <= 0) {
                                            prev = null;
                                        } else {
                                            int idx = prevFrameId % frameCount;
                                            CachedBitmap cached = (CachedBitmap) this.frames.get(idx);
                                            prev = cached.bitmap;
                                        }
                                        previousImage = prev;
                                    } else {
                                        previousImage = null;
                                    }
                                }

                                if (previousImage != null) {
                                    // The canvas starts as a copy of the kept image; with no
                                    // disposal or no earlier image it starts all zero, fully
                                    // transparent.
                                    previousImage.getPixels(dest, 0, width, 0, 0, width, height);
                                    if (lastDisposal == 2) {
                                        int fillColor = 0;
                                        if (!hasTransparency) {
                                            // Cleared pixels take the previous frame's background,
                                            // or 0 when the current frame declares transparency.
                                            fillColor = lastBgColor;
                                        }

                                        for (int row = 0; row < lastHeight; ++row) {
                                            int y = lastY + row;
                                            if (y >= height) {
                                                break;
                                            }
                                            int n1 = y * width + lastX;
                                            int n2 = n1 + lastWidth;
                                            // Clipped at the row end so a rectangle wider than the
                                            // canvas does not spill into the next row.
                                            if (n2 > y * width + width) {
                                                n2 = y * width + width;
                                            }

                                            for (int k = n1; k < n2; ++k) {
                                                dest[k] = fillColor;
                                            }
                                        }
                                    }
                                }
                            }

                            // Interlaced rows come in four passes: from 0 every 8, from 4 every 8,
                            // from 2 every 4, from 1 every 2; i counts decoded rows and line is
                            // the canvas row each belongs to.
                            int line = 0;
                            int pass = 1;
                            int inc = 8;

                            for (int i = 0; i < frameHeight; ++i) {
                                int nextLine;
                                if (interlace) {
                                    if (line >= frameHeight) {
                                        ++pass;
                                        switch (pass) {
                                            case 2:
                                                line = 4;
                                                break;
                                            case 3:
                                                line = 2;
                                                inc = 4;
                                                break;
                                            case 4:
                                                line = 1;
                                                inc = 2;
                                                break;
                                        }
                                    }
                                    nextLine = line + inc;
                                } else {
                                    // Without interlace decoded row i is canvas row i.
                                    nextLine = line;
                                    line = i;
                                }

                                int destRow = line + frameY;
                                // Rows below the canvas are dropped, and each row is cut at the
                                // canvas right edge.
                                if (destRow < height) {
                                    int k = destRow * width;
                                    int offX = k + frameX;
                                    int limit = offX + frameWidth;
                                    if (k + width < limit) {
                                        limit = k + width;
                                    }

                                    int source = i * frameWidth;

                                    for (int target = offX; target < limit; ++target) {
                                        int color = localColorTable[indexPixels[source++] & 255];
                                        // Table colors carry full alpha, so 0 only comes from the
                                        // zeroed transparent entry or an unfilled table slot;
                                        // those pixels keep what the canvas already had.
                                        if (color != 0) {
                                            dest[target] = color;
                                        }
                                    }
                                }

                                line = nextLine;
                            }

                            // The composed canvas becomes the stored frame, tagged with the delay
                            // from the preceding graphic control extension.
                            currentImage = Bitmap.createBitmap(dest, width, height, Bitmap.Config.ARGB_4444);
                            CachedBitmap frame = new CachedBitmap();
                            frame.bitmap = currentImage;
                            frame.frameDelay = delay;
                            this.frames.add(frame);
                            if (maskTransparent) {
                                localColorTable[transparentIndex] = save;
                            }

                            // This frame's disposal, rectangle and background are saved for the
                            // next frame, and the extension values reset so a frame without its
                            // own extension gets no delay, no transparency and disposal 0.
                            lastDisposal = disposal;
                            lastX = frameX;
                            lastY = frameY;
                            lastWidth = frameWidth;
                            lastHeight = frameHeight;
                            previousImage = currentImage;
                            lastBgColor = bgColor;
                            disposal = 0;
                            hasTransparency = false;
                            delay = 0;
                            break;
                        }
                        // Extension introducer; the next byte says which kind.
                        case 33: {
                            // extension block
                            int label = readByte();
                            if (label == 249) {
                                // graphic control extension
                                readByte();
                                int flags = readByte();
                                // Disposal is bits 2 to 4 of the packed byte; an unspecified 0 is
                                // treated as 1, keep the frame.
                                disposal = (flags & 28) >> 2;
                                if (disposal == 0) {
                                    disposal = 1;
                                }

                                hasTransparency = (flags & 1) != 0;
                                // Delay is given in hundredths of a second, so 10 becomes 100 ms.
                                delay = readShort() * 10;
                                // The transparent index is followed by the block terminator, read
                                // and ignored.
                                transparentIndex = readByte();
                                readByte();
                            } else if (label == 255) {
                                // application extension
                                this.readBlock();
                                sb = new StringBuilder();

                                for (int k = 0; k < 11; ++k) {
                                    sb.append((char) this.blockBuffer[k]);
                                }

                                if (sb.toString().equals("NETSCAPE2.0")) {
                                    do {
                                        this.readBlock();
                                        if (blockBuffer[0] == 1) {
                                            // Sub-block id 1 carries a little-endian count: bytes
                                            // 1, 5, 0 give 5.
                                            loopCount = blockBuffer[1] & 255 | (blockBuffer[2] & 255) << 8;
                                        }
                                    } while (blockSize > 0 && !hasError());
                                } else {
                                    do {
                                        this.readBlock();
                                    } while (blockSize > 0 && !hasError());
                                }
                            } else {
                                // Other extensions are skipped sub-block by sub-block.
                                do {
                                    this.readBlock();
                                } while (blockSize > 0 && !hasError());
                            }
                            break;
                        }
                        // Trailer byte: decoding finishes normally.
                        case 59:
                            done = true;
                            break;
                        default:
                            // Any other byte, including -1 at end of stream without a trailer, is
                            // a format error.
                            status = -1;
                    }
                }

                if (frameCount < 0) {
                    status = -1;
                }
            }

            try {
                // The stream is closed after decoding whether it succeeded or not; a close failure
                // is only logged.
                inputStream.close();
            } catch (IOException e) {
                Logger.w("Gif", e);
            }
        } else {
            // A null stream leaves the decoder with no frames and status -2.
            status = -2;
        }

    }

    /**
     * The stream must supply all 3 * size bytes, otherwise status becomes -1 and the result is
     * null. The returned table always has 256 fully opaque entries, and unused ones stay 0.
     */
    public final int[] readColorTable(int size) {
        int nbytes = 3 * size;
        byte[] bytes = new byte[nbytes];
        int n = 0;
        try {
            int count;
            // read may return fewer bytes than asked, so it loops until the table is full or the
            // stream stops giving bytes.
            while (n < nbytes && (count = inputStream.read(bytes, n, nbytes - n)) > 0) {
                n += count;
            }
        } catch (Exception e) {
            Logger.w("Gif", e);
        }
        if (n < nbytes) {
            status = -1;
            return null;
        } else {
            // Sized 256 so any byte index masked with 255 stays in bounds even for smaller tables.
            int[] dest = new int[256]; // max color table size
            int i = 0;
            int j = 0;

            for (; i < size; i++) {
                int r = ((int) bytes[j++] & 255);
                int g = ((int) bytes[j++] & 255);
                int b = ((int) bytes[j++] & 255);
                dest[i] = -16777216 | r << 16 | g << 8 | b;
            }

            return dest;
        }
    }

    /**
     * Reads a length byte and then that many bytes into blockBuffer, returning how many arrived; a
     * short read sets status -1, and a zero or end-of-stream length reads nothing and returns 0.
     */
    public final int readBlock() {
        blockSize = readByte();
        int offset = 0;
        if (blockSize > 0) {
            int count = 0;
            while (true) {
                try {
                    if (offset >= blockSize) {
                        break;
                    }

                    count = inputStream.read(blockBuffer, offset, blockSize - offset);
                    if (count == -1) {
                        break;
                    }

                    offset += count;
                } catch (Exception e) {
                    Logger.w("Gif", e);
                    break;
                }
            }

            if (offset < blockSize) {
                status = -1;
            }
        }

        return offset;
    }

    /**
     * At end of stream both reads give -1 and the result is -1, which the size checks in decode
     * treat as an error.
     */
    public final int readShort() {
        // read 16-bit value, LSB first
        return readByte() | (readByte() << 8);
    }

    /**
     * Reads nothing and leaves every field at its default, with frames null until decode runs.
     */
    public GifDecoder() {
    }
}
