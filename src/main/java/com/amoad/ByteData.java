/*
 * Holds a byte array by reference; the array passed in is not copied.
 */
package com.amoad;

public final class ByteData {
    
    public final byte[] bytes;
    
    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }
}
