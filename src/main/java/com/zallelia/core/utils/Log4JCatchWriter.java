package com.zallelia.core.utils;

import java.io.Writer;
import java.util.Vector;

/**
 * Writer keeping in memory what a log4j <code>WriterAppender</code> writes to it, line by line.
 *
 */
public class Log4JCatchWriter extends Writer {

    /** the complete lines caught so far */
    private Vector data = new Vector();

    /** the line being written */
    private StringBuffer line = new StringBuffer();

    /**
     * Adds the characters; each finished line (with its line end) goes to the caught lines.
     * @see java.io.Writer#write(char[], int, int)
     */
    public synchronized void write(char[] cbuf, int off, int len) {
        for (int i = off; i < off + len; i++) {
            line.append(cbuf[i]);
            if (cbuf[i] == '\n') {
                data.add(line.toString());
                line.setLength(0);
            }
        }
    }

    /**
     * Nothing to flush: the lines are kept in memory.
     * @see java.io.Writer#flush()
     */
    public void flush() {
    }

    /**
     * Nothing to release.
     * @see java.io.Writer#close()
     */
    public void close() {
    }

    /**
     * @return the lines caught so far
     */
    public synchronized Vector getData() {
        return data;
    }

    /**
     * Forgets the lines caught so far.
     */
    public synchronized void clearData() {
        data.clear();
    }

}
