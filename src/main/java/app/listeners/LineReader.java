package app.listeners;


import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads lines ending in \n from a stream, dropping a trailing \r; close releases the buffer and
 * the stream together.
 */
public class LineReader implements Closeable {
    public final Charset charset;
    public final InputStream stream;
    public       byte[]      buf;
    public int pos;
    public int end;
    /**
     * Constructs a new {@code LineReader} with a buffer of 8192 bytes and the specified charset.
     *
     * @param in The InputStream to read from.
     * @param charset The charset used to decode bytes
     * @exception IllegalArgumentException if the charset is not supported.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * fill the internal buffer
     * */
    public final void fill() throws IOException, EOFException{
        // End of stream throws EOFException, and readLine passes it on, so bytes after the last \n
        // are never returned as a line.
        int result = stream.read(buf, 0, buf.length);
        if(result == -1) throw new EOFException();

        pos = 0;
        end = result;
    }

    @Override
    public void close() throws IOException {
        // Same lock as readLine; a null buf marks the reader closed, so a second close leaves the
        // stream alone.
        synchronized(stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    public String readLine() throws IOException{
        synchronized(stream) {
            // If the stream has been closed, throw an exception.
            if(buf == null) throw new IOException("LineReader is closed");
            // if buffer is empty fill it.
            if(pos >= end) fill();
            for(int i = pos; i!= end; ++i) {
                if(buf[i] == '\n'){
                    // Drops a \r only if it sits in this buffer just before the \n; with pos 0 and
                    // bytes "ab\r\n", i is 3 and the line is "ab".
                    String res = new String(buf, pos, ((i != pos && buf[i-1] == '\r')? i-1: i) - pos, charset.name());
                    pos =  i+1 ;
                    return res;
                }
            }
            // No terminating \n in the buffer, so collect the line across refills.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                // buf and count here are the output stream's own fields, not the reader's; a \r
                // that arrived in an earlier chunk is trimmed from the joined bytes.
                @Override
                public String toString() {
                    int length = (count >  0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // The constructor admits only one charset, so an unsupported name is
                        // treated as impossible.
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                // end is set to -1 before refilling, so if fill throws, the next readLine refills
                // instead of rereading bytes already copied.
                out.write(buf, pos, end - pos);
                // Mark unfilled
                end = -1;
                fill();
                for (int i = pos; i != end; ++i)
                    if (buf[i] == '\n') {
                        // Nothing is written when the \n is the first byte of the new chunk.
                        if (i != pos) out.write(buf, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
            }
        }
    }


    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * Constructs a new {@code LineReader} with the specified capacity and charset.
     *
     * @param in The InputStream to read from.
     * @param capacity The capacity of the buffer.
     * @param charset The charset used to decode bytes
     * @exception IllegalArgumentException if {@code capacity} is negative or the charset is not supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if(in == null || charset == null) {
            throw new NullPointerException();
        }
        if(capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Any charset other than this one is refused, so charset.name() below always names it.
        if(!charset.equals(StandardCharsets.US_ASCII)){
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }
}
