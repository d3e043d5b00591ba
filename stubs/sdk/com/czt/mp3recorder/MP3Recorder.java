package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for the MP3 recorder library: 设备上没有麦克风, start 只写出一个空的录音文件。 */
public class MP3Recorder {
    private final File file;
    private boolean recording;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        new FileOutputStream(file).close();
        recording = true;
    }

    /**
     * Only clears the flag; the file stays empty.
     */
    public void stop() {
        recording = false;
    }
}
