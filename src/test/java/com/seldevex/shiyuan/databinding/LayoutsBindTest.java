/*
 * Inflates each listed layout with an activity's inflater. For layouts that have a generated
 * binding class, it binds the inflated view through the class's static bind method, found by
 * reflection, and checks that the binding's root is that view and that every public instance View
 * field was filled. It then runs one binding pass. Layouts without bindings are only inflated. The
 * binding class name is derived from the layout name, so renaming either side must keep the two in
 * step.
 */
package com.seldevex.shiyuan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevex.shiyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout inflates in the app theme, and each generated binding accepts its layout: root tag,
 * slot tags, ids and view classes must match what the binding casts, and its first binding pass runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsBindTest {

    /**
     * Layout resource names whose binding classes are looked up by reflection. Each entry must
     * also be a field of R.layout, because its id is read with R.layout.class.getField(name).
     */
    private static final String[] BOUND = {
            "activity_all_detail", "activity_complete_data", "activity_edit", "activity_file_pick",
            "activity_ospace", "activity_space", "activity_upload", "item_android_one", "item_content_detail",
            "item_coummunity", "item_everyday_five", "item_everyday_four", "item_everyday_six", "item_follow_one",
            "item_follow_two", "item_group_manager", "item_lie_list", "item_one", "item_person", "item_result_top",
            "item_single", "item_single_one", "item_sourse_cord", "item_teacher", "item_test_one", "item_tribal",
            "item_welfare"};

    /**
     * Layouts with no binding class. They are listed as ids, so a removed layout fails to compile
     * instead of failing at run time.
     */
    private static final int[] PLAIN = {
            R.layout.activity_person_data, R.layout.activity_regist, R.layout.activity_relpy, R.layout.attbean_item,
            R.layout.creatclassfiy, R.layout.dailog_success, R.layout.dialog_show, R.layout.fragment_biao_ge,
            R.layout.fragment_lie_biao, R.layout.fragment_project_detail, R.layout.fragment_record_detail,
            R.layout.fragment_sourse_demo, R.layout.item_huo_detail, R.layout.item_project_one,
            R.layout.notification_item, R.layout.popup_window_share};

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // setup() takes the activity through create, start and resume, so the inflater uses the
        // activity's context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String name : BOUND) {
            StringBuilder cls = new StringBuilder();
            // Splits on underscores and capitalizes each part's first letter. For example,
            // item_follow_one gives ItemFollowOne and so ItemFollowOneBinding; an empty part from
            // a doubled underscore would throw on charAt(0).
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding = Class.forName("com.seldevex.shiyuan.databinding." + cls + "Binding");
            // Inflated without a parent and without attaching, so the returned view is the
            // layout's own root, which the binding must adopt.
            View root = inflater.inflate(R.layout.class.getField(name).getInt(null), null, false);
            // Called with a null component. Any exception thrown inside bind reaches the test
            // wrapped in an InvocationTargetException.
            ViewDataBinding bound = (ViewDataBinding) binding.getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, root, null);
            assertEquals(name, root, bound.getRoot());
            // getFields returns only public fields, inherited ones included. Static ones are
            // skipped, so every public view reference on the binding must be non-null after bind.
            for (Field f : binding.getFields()) {
                if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(name + "." + f.getName(), f.get(bound));
                }
            }
            // Forces the first binding pass now instead of on a later frame, so errors in binding
            // expressions surface inside this loop.
            bound.executePendingBindings();
        }
        for (int layout : PLAIN) {
            assertNotNull(inflater.inflate(layout, null, false));
        }
    }
}
