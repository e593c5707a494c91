/*
 * Shows one group row per item with a checkbox whose state comes from the saved "Han" name list.
 * Ticked groups are kept in mListMap (name to GroupCheckBean), which GroupActivity reads on
 * upload. Ticked names are kept in mTickedNames, which is saved back to "Han" on every tick
 * change.
 */
package com.seldevex.shiyuan.action;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.databinding.ItemGroupManagerBinding;
import com.seldevex.shiyuan.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GroupAdapter extends BaseRecyclerViewAdapter<GroupBean.DataBean> {
    private Activity activity;
    /**
     * Keyed by group name, so two groups with the same name share one entry, and the last put
     * wins.
     */
    private Map<String,GroupCheckBean> mListMap = new HashMap<>();
    /** Starts from the saved "Han" list, so saved ticks on rows not bound yet are kept. */
    private ArrayList<String> mTickedNames = new ArrayList<>(SPUtils.getStrListValue("Han"));
    public GroupAdapter(Activity activity) {
        this.activity = activity;
    }

    public Map<String, GroupCheckBean> getListMap (){
        return mListMap;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_group_manager);
    }

    class ViewHolder extends BaseRecyclerViewHolder<GroupBean.DataBean, ItemGroupManagerBinding> {

        ViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        @Override
        public void onBindViewHolder(final GroupBean.DataBean bean, int position) {
            binding.setBean(bean);
            binding.executePendingBindings();
            // The old listener is removed first, so setChecked on a recycled row does not fire it
            // for the row's previous group and rewrite "Han".
            binding.checkGroup.setOnCheckedChangeListener(null);
            binding.tvGroup.setText(bean.getName());
            // The tick state is read from the saved list on every bind, so scrolling never resets
            // what was saved.
            binding.checkGroup.setChecked(SPUtils.getStrListValue("Han").contains(bean.getName()));
            if (binding.checkGroup.isChecked()){
                // Rows shown already ticked are put back into the map, so upload returns them even
                // when the user never touches them.
                mListMap.put(bean.getName(),new GroupCheckBean(bean.getId(),bean.getName()));
                mTickedNames.add(bean.getName());
            }
            binding.checkGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Ticking puts a fresh entry, replacing any earlier one under the same
                        // name.
                        if (isChecked){
                            mListMap.put(bean.getName(),new GroupCheckBean(bean.getId(),bean.getName()));
                            mTickedNames.add(bean.getName());
                        }else if (!isChecked){
                            // the name may have been added once per bind
                            mTickedNames.removeAll(Collections.singleton(bean.getName()));
                            mListMap.remove(bean.getName());
                        }
                    // Every tick change saves the whole list at once (saved names of rows not
                    // bound yet included), so the stored selection always matches the last change.
                    SPUtils.putStrListValue("Han",mTickedNames);
                }
            });

        }
    }
}
