/*
 * Fills a list of image paths once in onCreate and shows them in a grid. Taps toggle paths in a
 * second list, and the done button returns that selection. Paths come first from MediaStore,
 * newest first, then from a recursive walk of the public Pictures and DCIM folders, with addImage
 * dropping duplicates and non-image names. Every tap runs toggle, which enforces the limit,
 * redraws the grid and relabels the button. complete wraps each selected path in an ImageItem,
 * swapping in a cropped copy only in single-choice crop mode.
 */
package com.dm.zhaoshifu.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.zhaoshifu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 选图页：列出手机里的图片（MediaStore 与 Pictures、DCIM 目录），点一下选中/取消，
 * 点“完成”把选中的图片返回给调用方（单选且要求裁剪时先按 ImagePicker 的设置居中裁剪）。
 */
public class ImageGridActivity extends Activity {

    /**
     * Matched against the lowercased file name, so "IMG.JPG" passes. Files with any other ending
     * are skipped.
     */
    private static final String[] SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    /**
     * Absolute paths in display order. Adapter and click positions index straight into this list.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Paths in the order they were picked, which is the order returned. toggle keeps its size
     * within the current limit.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ImagePicker picker;
    private Button btnOk;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_grid_activity);
        picker = ImagePicker.getInstance();
        // Runs before the count label and adapter are built, so both see the full list. The list
        // is never reloaded afterwards.
        loadImages();
        // Must be assigned before updateOk runs at the end of onCreate.
        btnOk = (Button) findViewById(R.id.btn_ok);
        ((TextView) findViewById(R.id.tv_image_count)).setText(getString(R.string.image_grid_count, images.size()));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        btnOk.setOnClickListener(v -> complete());
        GridView grid = (GridView) findViewById(R.id.gridview);
        // Serves as both cell height and thumbnail decode size; on a 1080-pixel-wide screen both
        // are 360.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout item = (FrameLayout) convertView;
                if (item == null) {
                    item = new FrameLayout(ImageGridActivity.this);
                    item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    // Child 0 must be the thumbnail and child 1 the check box, because the binding
                    // code fetches them by index.
                    ImageView thumb = new ImageView(ImageGridActivity.this);
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.addView(thumb);
                    CheckBox check = new CheckBox(ImageGridActivity.this);
                    // Taps fall through to the grid's item click, so the box only mirrors
                    // selected.
                    check.setClickable(false);
                    check.setFocusable(false);
                    item.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                }
                String path = images.get(position);
                // When the picker has no loader, a new GlideImageLoader is created for each bound
                // cell.
                ImagePicker.ImageLoader loader = picker.imageLoader != null ? picker.imageLoader : new GlideImageLoader();
                loader.displayImage(ImageGridActivity.this, path, (ImageView) item.getChildAt(0), size, size);
                ((CheckBox) item.getChildAt(1)).setChecked(selected.contains(path));
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        updateOk();
    }

    private void toggle(String path) {
        // Single mode allows one pick. Multi mode uses selectLimit, and a selectLimit of 0 or 1
        // also takes the replace branch below.
        int limit = picker.multiMode ? picker.selectLimit : 1;
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (limit <= 1) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= limit) {
            Toast.makeText(this, getString(R.string.image_grid_limit, limit), Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateOk();
    }

    private void updateOk() {
        // Shows the picked count and the limit, e.g. 2 and 9 in multi mode, or 0 and 1 in single
        // mode.
        btnOk.setText(getString(R.string.image_grid_done, selected.size(), picker.multiMode ? picker.selectLimit : 1));
    }

    private void complete() {
        // With nothing picked, the activity stays open and sets no result.
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.image_grid_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : selected) {
            ImageItem item = new ImageItem();
            // Crops only when crop is on and multi mode is off. Multi mode returns paths untouched
            // even when crop is set.
            item.path = picker.crop && !picker.multiMode ? crop(path) : path;
            items.add(item);
        }
        // The result code is ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK.
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /** 按裁剪框比例取图片中间区域，缩放到输出尺寸存到缓存目录；失败时用原图 */
    private String crop(String path) {
        // decodeFile returns null for an unreadable or non-image file, which falls back to the
        // original path.
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null || picker.outPutX <= 0 || picker.outPutY <= 0) {
            return path;
        }
        // Uses the focus frame's width-to-height ratio if both its sides are positive, otherwise
        // the output size's ratio.
        float ratio = picker.focusWidth > 0 && picker.focusHeight > 0
                ? (float) picker.focusWidth / picker.focusHeight : (float) picker.outPutX / picker.outPutY;
        // Takes the largest region of that ratio. A 4000x3000 photo with ratio 1 gives w =
        // min(4000, 3000) = 3000 and h = 3000.
        int w = Math.min(src.getWidth(), Math.round(src.getHeight() * ratio));
        int h = Math.min(src.getHeight(), Math.round(w / ratio));
        // Centers the region: in that example the left edge is (4000 - 3000) / 2 = 500 and the top
        // is 0. The region is then scaled to outPutX by outPutY.
        Bitmap out = Bitmap.createScaledBitmap(Bitmap.createBitmap(src, (src.getWidth() - w) / 2,
                (src.getHeight() - h) / 2, w, h), picker.outPutX, picker.outPutY, true);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            // Always written as JPEG at quality 90, whatever the source format, so transparency is
            // lost.
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    private void loadImages() {
        // Requests only the path column, newest first. try-with-resources closes the cursor, and a
        // null cursor skips the loop.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                // A null path makes new File throw NullPointerException, which the catch absorbs,
                // ending the MediaStore pass early.
                addImage(new File(c.getString(0)));
            }
        } catch (RuntimeException e) {
            // 没有读取权限或没有媒体库时只扫描目录
        }
        // Runs after the query, so files already listed are skipped by addImage. Scanned files are
        // appended in listFiles order, which is unspecified.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
    }

    /**
     * Recurses into every subdirectory. A null directory, or one where listFiles returns null, is
     * skipped.
     */
    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f);
            } else {
                addImage(f);
            }
        }
    }

    private void addImage(File f) {
        String name = f.getName().toLowerCase();
        for (String suffix : SUFFIXES) {
            // isFile also drops MediaStore entries whose files no longer exist. contains scans the
            // whole list, so n additions cost on the order of n squared comparisons.
            if (name.endsWith(suffix) && f.isFile() && !images.contains(f.getAbsolutePath())) {
                images.add(f.getAbsolutePath());
                return;
            }
        }
    }
}
