// Stand-in for Luban (outside code, not served): scales an image down and writes it as JPEG; small or filtered files pass through.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreSizeKb = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        paths.add(file.getAbsolutePath());
        return this;
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        ignoreSizeKb = sizeKb;
        return this;
    }

    public Luban filter(CompressionPredicate compressionPredicate) {
        predicate = compressionPredicate;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        renameListener = listener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        compressListener = listener;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (String path : paths) {
            results.add(compress(path));
        }
        return results;
    }

    public void launch() {
        final Handler handler = new Handler(Looper.getMainLooper());
        for (final String path : paths) {
            if (compressListener != null) {
                compressListener.onStart();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(path);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) {
                                    compressListener.onSuccess(result);
                                }
                            }
                        });
                    } catch (final Throwable e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) {
                                    compressListener.onError(e);
                                }
                            }
                        });
                    }
                }
            }, "luban").start();
        }
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (predicate != null && !predicate.apply(path)) {
            return source;
        }
        if (source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = renameListener != null ? renameListener.rename(path) : null;
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
        }
        File out = new File(dir, name);
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }
}
