// Stands in for Fresco's com.facebook.imagepipeline.memory.NativeMemoryChunk (imagepipeline-native), whose memory is
// allocated and copied by Fresco's native library (libimagepipeline), which only Android's linker loads; on the JVM
// host the first image fetch ended in an UnsatisfiedLinkError on Fresco's executor. The same chunk, its bytes kept in
// a Java array: fixed size, bounds-checked reads, writes and copies, closed once.
package com.facebook.imagepipeline.memory;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

public class NativeMemoryChunk implements MemoryChunk, Closeable {

    /** Ids in place of the native addresses, unique per chunk (the pool orders copies by them). */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id;
    private final int size;
    private byte[] bytes;
    private boolean closed;

    public NativeMemoryChunk(int size) {
        if (size <= 0) throw new IllegalArgumentException("size must be positive");
        this.size = size;
        this.bytes = new byte[size];
        this.id = NEXT_ID.getAndIncrement();
    }

    /** A chunk of size 0, closed from the start (as Fresco's own no-argument constructor makes it). */
    public NativeMemoryChunk() {
        this.size = 0;
        this.bytes = null;
        this.id = 0;
        this.closed = true;
    }

    @Override
    public synchronized void close() {
        closed = true;
        bytes = null;
    }

    @Override
    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public synchronized int write(int memoryOffset, byte[] byteArray, int byteArrayOffset, int count) {
        check(byteArray, memoryOffset, byteArrayOffset, count);
        int n = Math.min(Math.max(0, size - memoryOffset), count);
        System.arraycopy(byteArray, byteArrayOffset, bytes, memoryOffset, n);
        return n;
    }

    @Override
    public synchronized int read(int memoryOffset, byte[] byteArray, int byteArrayOffset, int count) {
        check(byteArray, memoryOffset, byteArrayOffset, count);
        int n = Math.min(Math.max(0, size - memoryOffset), count);
        System.arraycopy(bytes, memoryOffset, byteArray, byteArrayOffset, n);
        return n;
    }

    @Override
    public synchronized byte read(int offset) {
        if (closed) throw new IllegalStateException("closed");
        if (offset < 0 || offset >= size) throw new IllegalArgumentException("offset " + offset + " outside " + size);
        return bytes[offset];
    }

    @Override
    public long getNativePtr() {
        return id;
    }

    @Override
    public ByteBuffer getByteBuffer() {
        return null;
    }

    @Override
    public long getUniqueId() {
        return id;
    }

    @Override
    public void copy(int offset, MemoryChunk other, int otherOffset, int count) {
        if (other.getUniqueId() == getUniqueId()) {
            throw new IllegalArgumentException("copying within one chunk");
        }
        // Both chunks are locked, the one with the smaller id first, so that two copies cannot deadlock.
        Object first = other.getUniqueId() < getUniqueId() ? other : this;
        Object second = first == this ? other : this;
        synchronized (first) {
            synchronized (second) {
                if (closed || other.isClosed()) throw new IllegalStateException("closed");
                byte[] buffer = new byte[count];
                int n = read(offset, buffer, 0, count);
                other.write(otherOffset, buffer, 0, n);
            }
        }
    }

    private void check(byte[] array, int memoryOffset, int arrayOffset, int count) {
        if (closed) throw new IllegalStateException("closed");
        if (count < 0 || memoryOffset < 0 || arrayOffset < 0 || arrayOffset + count > array.length
                || memoryOffset > size) {
            throw new IllegalArgumentException("bad range");
        }
    }
}
