// Stand-in for com.lwkandroid ImagePicker's screen (no registry serves it): lists readable images, returns the ticked ones as ImageBeans.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.lwkandroid.imagepicker.data.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        int maxNum = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_NUM, 1);
        File root = Environment.getExternalStorageDirectory();
        Set<File> images = new LinkedHashSet<>();
        for (File dir : new File[]{new File(String.valueOf(getIntent().getStringExtra(ImagePicker.EXTRA_CACHE_PATH))),
                new File(root, Environment.DIRECTORY_PICTURES), new File(root, Environment.DIRECTORY_DCIM),
                new File(root, Environment.DIRECTORY_DCIM + "/Camera")}) {
            File[] files = dir.listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.isFile() && file.canRead() && file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png)")) {
                    images.add(file);
                }
            }
        }
        List<String> chosen = new ArrayList<>();
        int thumb = (int) (64 * getResources().getDisplayMetrics().density);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (File image : images) {
            LinearLayout row = new LinearLayout(this);
            ImageView thumbnail = new ImageView(this);
            row.addView(thumbnail, new LinearLayout.LayoutParams(thumb, thumb));
            ImagePicker.displayer.display(this, image.getPath(), thumbnail, thumb, thumb);
            CheckBox box = new CheckBox(this);
            box.setText(image.getName());
            box.setOnCheckedChangeListener((button, checked) -> {
                if (!checked) {
                    chosen.remove(image.getPath());
                } else if (chosen.size() < maxNum) {
                    chosen.add(image.getPath());
                } else {
                    button.setChecked(false);
                    Toast.makeText(this, "最多选择" + maxNum + "张", Toast.LENGTH_SHORT).show();
                }
            });
            row.addView(box);
            rows.addView(row);
        }
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            ArrayList<ImageBean> beans = new ArrayList<>();
            for (String path : chosen) {
                beans.add(new ImageBean(path));
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.INTENT_RESULT_DATA, beans));
            finish();
        });
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(confirm);
        setContentView(content);
    }
}
