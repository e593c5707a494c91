/*
 * Builds the home-page RecyclerView, where each row is a List<HomeBeanBean> and the row's shape
 * decides its layout. getItemViewType classifies a row by its size and by which fields of its
 * first element are empty, and onCreateViewHolder maps that type to one of seven holder classes.
 * Each holder fills its binding from fixed indices of the row and wires click listeners that open
 * a user space, the current user's detail page or a resource detail page. The outer helper methods
 * are shared by several holders for titles, images and clicks.
 */
package com.seldevex.shiyuan.home;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.databinding.ItemEverydayFiveBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayFourBinding;
import com.seldevex.shiyuan.databinding.ItemEverydaySixBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayThreeBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayTitleBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayTwoBinding;
import com.seldevex.shiyuan.databinding.ItemTestOneBinding;
import com.seldevex.shiyuan.http.rx.RxBus;
import com.seldevex.shiyuan.http.rx.RxCodeConstants;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.ui.navheader.OspaceActivity;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;
import com.seldevex.shiyuan.utils.CommonUtils;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.utils.PerfectClickListener;

import java.util.List;

/**
 * 作用：列表
 */
public class HomePageAdapter extends BaseRecyclerViewAdapter<List<HomeBeanBean>> {
    /**
     * View-type ids; they only need to differ from each other, because getItemViewType returns
     * them and onCreateViewHolder switches on them.
     */
    private static final int TYPE_TITLE = 0x0001;
    private static final int TYPE_ONE = 0x0002;
    private static final int TYPE_TWO = 0x0003;
    private static final int TYPE_THREE = 0x0004;
    private static final int TYPE_FOUR = 0x0005;
    private static final int TYPE_FIVE = 0x0006;
    private static final int TYPE_SIX = 0x0007;

    /**
     * Needs a non-empty row, since get(0) runs first. The checks run in order and the first match
     * wins, so a row whose first element has a type_title is a title row whatever its size.
     */
    @Override
    public int getItemViewType(int position) {
        // Only this first element is inspected; fields of later elements never affect the type.
        HomeBeanBean homeBeanBean = getData().get(position).get(0);
        if (!TextUtils.isEmpty(homeBeanBean.getType_title())) {
            return TYPE_TITLE;
        } else if (getData().get(position).size() == 1) {
            return TYPE_ONE;
        } else if (getData().get(position).size() == 2 && !TextUtils.isEmpty(getData().get(position).get(0).getTitle())) {
            return TYPE_TWO;
        } else if (getData().get(position).size() == 2 && TextUtils.isEmpty(getData().get(position).get(0).getTitle())) {
            return TYPE_SIX;
        } else if (getData().get(position).size() == 3
                && TextUtils.isEmpty(getData().get(position).get(0).getObjName())
                && TextUtils.isEmpty(getData().get(position).get(0).getType())) {
            // Three elements where the first has neither objName nor type, for example
            // {objName:"", type:null}.
            return TYPE_THREE;
        } else if (getData().get(position).size() == 3
                && !TextUtils.isEmpty(getData().get(position).get(0).getObjName())
                && TextUtils.isEmpty(getData().get(position).get(0).getType())) {
            // Three elements where the first has an objName but no type, for example {objName:"A",
            // type:""} gives TYPE_FOUR.
            return TYPE_FOUR;
        } else if (getData().get(position).size() == 3
                && !TextUtils.isEmpty(getData().get(position).get(0).getType())) {
            // Any non-empty type on a three-element row gives TYPE_FIVE, whatever objName holds.
            return TYPE_FIVE;
        } else {
            // Rows of four or more elements, and any other unmatched row, take the base adapter's
            // type.
            return super.getItemViewType(position);
        }
    }

    /**
     * TYPE_THREE has no case of its own and reaches ThreeHolder through default. So does the base
     * adapter's type unless it equals one of the listed constants. TYPE_FOUR inflates
     * item_everyday_five and TYPE_FIVE inflates item_everyday_four.
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        switch (viewType) {
            case TYPE_TITLE:
                holder = new TitleHolder(parent, R.layout.item_everyday_title);
                break;
            case TYPE_ONE:
                holder = new OneHolder(parent, R.layout.item_test_one);
                break;
            case TYPE_TWO:
                holder = new TwoHolder(parent, R.layout.item_everyday_two);
                break;
            case TYPE_FOUR:
                holder = new FourHolder(parent, R.layout.item_everyday_five);
                break;
            case TYPE_FIVE:
                holder = new FiveHolder(parent, R.layout.item_everyday_four);
                break;
            case TYPE_SIX:
                holder = new SixHolder(parent, R.layout.item_everyday_six);
                break;
            // ThreeHolder binds indices 0 to 2, so a row sent here with fewer than three elements
            // fails when it is bound.
            default:
                holder = new ThreeHolder(parent, R.layout.item_everyday_three);
        }
        return holder;
    }

    /**
     * Renders a section header from the first element's type_title and posts a section index on
     * RxBus when its "more" area is tapped.
     */
    private class TitleHolder extends BaseRecyclerViewHolder<List<HomeBeanBean>, ItemEverydayTitleBinding> {

        TitleHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(List<HomeBeanBean> data, int position) {
            // The index is the value posted on RxBus when "more" is tapped: 0 exchange, 1
            // gainShow, 2 expertTeacher, 3 tribeDynamic, 4 studyStar. Keep these values in step
            // with whatever listens for RxCodeConstants.JUMP_TYPE.
            int index = 0;
            // The raw title is set first. It stays on screen when it matches none of the known
            // keys, and then index keeps its default of 0.
            String title = data.get(0).getType_title();
            binding.tvTitleType.setText(title);
            if ("exchange".equals(title)) {
                binding.ivTitleType.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_inset));
                binding.tvTitleType.setText("社区交流");
                index = 0;
            } else if ("gainShow".equals(title)) {
                binding.ivTitleType.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_teacher));
                binding.tvTitleType.setText("成果展示");
                index = 1;
            } else if ("expertTeacher".equals(title)) {
                binding.ivTitleType.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_import));
                binding.tvTitleType.setText("专家名师");
                index = 2;
            } else if ("tribeDynamic".equals(title)) {
                binding.ivTitleType.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_buluotwo));
                binding.tvTitleType.setText("部落动态");
                index = 3;
            } else if ("studyStar".equals(title)) {
                binding.ivTitleType.setImageDrawable(CommonUtils.getDrawable(R.drawable.ic_star_teacher));
                binding.tvTitleType.setText("研修之星");
                index = 4;
            }
            // The divider is hidden only on the first row of the list. Both branches are needed
            // because a recycled holder keeps the visibility from its previous bind.
            if (position != 0) {
                binding.viewLine.setVisibility(View.VISIBLE);
            } else {
                binding.viewLine.setVisibility(View.GONE);
            }
            // The anonymous listener can capture only a final variable. Copying index here freezes
            // the value chosen for this bind.
            final int finalIndex = index;
            // The listener is replaced on every bind, so a recycled header never posts an index
            // left over from another section.
            binding.llTitleMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getDefault().post(RxCodeConstants.JUMP_TYPE, finalIndex);

                }
            });
        }


    }

    /**
     * Shows one user's avatar, name, resource count and post count from index 0 of a
     * single-element row.
     */
    class OneHolder extends BaseRecyclerViewHolder<List<HomeBeanBean>, ItemTestOneBinding> {

        OneHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(List<HomeBeanBean> data, int position) {
            ImgLoadUtil.displayCircle(binding.ivHeadCommunity, data.get(0).getImgUrl());
            binding.tvTitleCommunity.setText(data.get(0).getUserName());
            binding.tvAuthorCommunity.setText("资源数：" + data.get(0).getResCount());
            binding.tvFromCommunity.setText("帖子数：" + data.get(0).getPostCount());
            // The lambda reads data when the tap happens. A userId equal to TeacherApplication.uid
            // opens the user's own detail page; any other id opens that user's space.
            binding.lineThreeItem.setOnClickListener(v -> {
                if (!String.valueOf(data.get(0).getUserId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(0).getUserName(),
                            String.valueOf(data.get(0).getUserId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }
            });
        }
    }

    /**
     * Shows two side-by-side items from indices 0 and 1, each with a centred title, an image and a
     * click that opens resource detail.
     */
    class TwoHolder extends BaseRecyclerViewHolder<List<HomeBeanBean>, ItemEverydayTwoBinding> {

        TwoHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(List<HomeBeanBean> data, int position) {
            setDesContent(data, 0, binding.tvTwoOneOneTitle);
            setDesContent(data, 1, binding.tvTwoOneTwoTitle);
            // The value 3 is passed through to ImgLoadUtil.displayRandom unchanged, as every
            // caller of displayRandom in this adapter does.
            displayRandomImg(3, 0, binding.ivTwoOneOne, data);
            displayRandomImg(3, 1, binding.ivTwoOneTwo, data);
            // Both items open ResourceDetailActivity with the same two trailing arguments,
            // "home/news" and "2", and differ only in the element's title and id.
            binding.llTwoOneOne.setOnClickListener(v ->
                    ResourceDetailActivity.start(v.getContext(), data.get(0).getTitle(),
                            data.get(0).getId(), "home/news", "2"));
            binding.llTwoOneTwo.setOnClickListener(v ->
                    ResourceDetailActivity.start(v.getContext(), data.get(1).getTitle(),
                            data.get(1).getId(), "home/news", "2"));
        }

    }

    /**
     * Sets the title of element i and centres it. Used only by TwoHolder.
     */
    private void setDesContent(List<HomeBeanBean> data, int i, TextView title) {
        title.setText(data.get(i).getTitle());
        title.setGravity(Gravity.CENTER);
    }

    /**
     * Shows three items from indices 0 to 2, each with an image, a title from setDes and a click
     * routed through setOnClick.
     */
    private class ThreeHolder extends BaseRecyclerViewHolder<List<HomeBeanBean>, ItemEverydayThreeBinding> {

        ThreeHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(List<HomeBeanBean> data, int position) {
            ImgLoadUtil.displayRandom(3, data.get(0).getImgUrl(), binding.ivThreeOneOne);
            ImgLoadUtil.displayRandom(3, data.get(1).getImgUrl(), binding.ivThreeOneTwo);
            ImgLoadUtil.displayRandom(3, data.get(2).getImgUrl(), binding.ivThreeOneThree);
            setDes(data, 0, binding.tvThreeOneOneTitle);
            setDes(data, 1, binding.tvThreeOneTwoTitle);
            setDes(data, 2, binding.tvThreeOneThreeTitle);
            // setOnClick chooses the target page from each element's own id and userId, so the
            // three cells of one row can open different kinds of page.
            setOnClick(binding.llThreeOneOne, data.get(0));
            setOnClick(binding.llThreeOneTwo, data.get(1));
            setOnClick(binding.llThreeOneThree, data.get(2));
        }

    }

    /**
     * Only a null title falls back to userName. An empty title is still shown, as blank text.
     */
    private void setDes(List<HomeBeanBean> data, int i, TextView title) {
        if (data.get(i).getTitle() != null) {
            title.setText(data.get(i).getTitle());
        } else {
            title.setText(data.get(i).getUserName());
        }
    }


    /**
     * Shows three activity entries from indices 0 to 2, each with objName, userName, title, date,
     * two counters, an avatar and a click on the whole entry.
     */
    class FourHolder extends BaseRecyclerViewHolder<List<HomeBeanBean>, ItemEverydayFiveBinding> {

        FourHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(List<HomeBeanBean> data, int position) {
            binding.tvCnameDynimic.setText(data.get(0).getObjName());
            binding.tvTeacherDynamic.setText(data.get(0).getUserName());
            binding.tvStatuDynmic.setText(data.get(0).getTitle());
            binding.tvDateDynmic.setText(data.get(0).getDatetime());
            // This counter shows postCount and the next one shows resCount. Both are converted
            // with String.valueOf before setText.
            binding.tvScanDynimic.setText(String.valueOf(data.get(0).getPostCount()));
            binding.tvPinlunDynimic.setText(String.valueOf(data.get(0).getResCount()));
            // displayCricle picks the avatar source; see below.
            displayCricle(0, binding.ivHeadDynamic, data);
            // Same own-page or user-space choice as OneHolder, keyed on userId. Each entry
            // captures its own fixed index.
            binding.lineDongTai.setOnClickListener(v -> {
                if (!String.valueOf(data.get(0).getUserId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(0).getUserName(),
                            String.valueOf(data.get(0).getUserId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }
            });

            // The second and third entries repeat the first with indices 1 and 2 and bindings
            // suffixed 1 and 2.
            binding.tvCnameDynimic1.setText(data.get(1).getObjName());
            binding.tvTeacherDynamic1.setText(data.get(1).getUserName());
            binding.tvStatuDynmic1.setText(data.get(1).getTitle());
            binding.tvDateDynmic1.setText(data.get(1).getDatetime());
            binding.tvScanDynimic1.setText(String.valueOf(data.get(1).getPostCount()));
            binding.tvPinlunDynimic1.setText(String.valueOf(data.get(1).getResCount()));
            displayCricle(1, binding.ivHeadDynamic1, data);
            binding.lineDongTai1.setOnClickListener(v -> {
                if (!String.valueOf(data.get(1).getUserId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(1).getUserName(),
                            String.valueOf(data.get(1).getUserId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }
            });

            binding.tvCnameDynimic2.setText(data.get(2).getObjName());
            binding.tvTeacherDynamic2.setText(data.get(2).getUserName());
            binding.tvStatuDynmic2.setText(data.get(2).getTitle());
            binding.tvDateDynmic2.setText(data.get(2).getDatetime());
            binding.tvScanDynimic2.setText(String.valueOf(data.get(2).getPostCount()));
            binding.tvPinlunDynimic2.setText(String.valueOf(data.get(2).getResCount()));
            displayCricle(2, binding.ivHeadDynamic2, data);
            binding.lineDongTai2.setOnClickListener(v -> {
                if (!String.valueOf(data.get(2).getUserId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(2).getUserName(),
                            String.valueOf(data.get(2).getUserId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }
            });
        }
    }

    /**
     * Loads a circular avatar for element i. If imgUrl is null it builds an address from a fixed
     * prefix, the element's userId and ".jpg". An empty, non-null imgUrl is passed through
     * unchanged.
     */
    private void displayCricle(int i, ImageView iv, List<HomeBeanBean> data) {
        if (data.get(i).getImgUrl() != null) {
            ImgLoadUtil.displayCircle(iv, data.get(i).getImgUrl());
        } else {
            ImgLoadUtil.displayCircle(iv, "http://files.example/avatar/8500/"
                    + data.get(i).getUserId() + ".jpg");
        }
    }

    /**
     * Shows three community posts from indices 0 to 2. A tap on a post opens its resource detail,
     * and a tap on its avatar opens the poster's page.
     */
    class FiveHolder extends BaseRecyclerViewHolder<List<HomeBeanBean>, ItemEverydayFourBinding> {
        FiveHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(List<HomeBeanBean> data, int position) {
            ImgLoadUtil.displayCircle(binding.ivHeadCommunity, data.get(0).getImgUrl());
            binding.tvTitleCommunity.setText(data.get(0).getTitle());
            binding.tvAuthorCommunity.setText(data.get(0).getUserName());
            binding.tvFromCommunity.setText(data.get(0).getDatetime());
            // The pinlun field shows postCount and the scan field shows viewCount.
            binding.tvPinlunCommunity.setText(String.valueOf(data.get(0).getPostCount()));
            binding.tvScanCommunity.setText(String.valueOf(data.get(0).getViewCount()));
            // A whole-post tap opens ResourceDetailActivity with "community" and "8". The avatar
            // below has its own listener, so a tap on the avatar is handled there and does not
            // reach this one.
            binding.lineThreeItem.setOnClickListener(v ->
                    ResourceDetailActivity.start(v.getContext(), data.get(0).getTitle(), data.get(0).getId(),
                            "community", "8"));

            //个人主页
            binding.ivHeadCommunity.setOnClickListener(v -> {

                // This compares userId with TeacherApplication.uid and passes userId to
                // OspaceActivity as the user id.
                if (!String.valueOf(data.get(0).getUserId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(0).getUserName(), String.valueOf(data.get(0).getUserId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }

            });


            // Posts two and three repeat the same binding and the two listeners with indices 1 and
            // 2.
            ImgLoadUtil.displayCircle(binding.ivHeadCommunity1, data.get(1).getImgUrl());
            binding.tvTitleCommunity1.setText(data.get(1).getTitle());
            binding.tvAuthorCommunity1.setText(data.get(1).getUserName());
            binding.tvFromCommunity1.setText(data.get(1).getDatetime());
            binding.tvPinlunCommunity1.setText(String.valueOf(data.get(1).getPostCount()));
            binding.tvScanCommunity1.setText(String.valueOf(data.get(1).getViewCount()));
            binding.lineThreeItem1.setOnClickListener(v ->
                    ResourceDetailActivity.start(v.getContext(), data.get(1).getTitle(),
                            data.get(1).getId(), "community", "8"));
            //个人主页
            binding.ivHeadCommunity1.setOnClickListener(v -> {

                if (!String.valueOf(data.get(1).getUserId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(1).getUserName(), String.valueOf(data.get(1).getUserId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }

            });


            ImgLoadUtil.displayCircle(binding.ivHeadCommunity2, data.get(2).getImgUrl());
            binding.tvTitleCommunity2.setText(data.get(2).getTitle());
            binding.tvAuthorCommunity2.setText(data.get(2).getUserName());
            binding.tvFromCommunity2.setText(data.get(2).getDatetime());
            binding.tvPinlunCommunity2.setText(String.valueOf(data.get(2).getPostCount()));
            binding.tvScanCommunity2.setText(String.valueOf(data.get(2).getViewCount()));
            binding.lineThreeItem2.setOnClickListener(v ->
                    ResourceDetailActivity.start(v.getContext(), data.get(2).getTitle(),
                            data.get(2).getId(), "community", "8"));
            //个人主页
            binding.ivHeadCommunity2.setOnClickListener(v -> {
                if (!String.valueOf(data.get(2).getUserId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(2).getUserName(), String.valueOf(data.get(2).getUserId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }

            });
        }
    }

    /**
     * Shows two user cards from indices 0 and 1, each with an image, name, resource count and post
     * count, and a card tap that opens a user page.
     */
    class SixHolder extends BaseRecyclerViewHolder<List<HomeBeanBean>, ItemEverydaySixBinding> {

        SixHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(List<HomeBeanBean> data, int position) {
            // The image comes through displayRandomImg, so imgUrl goes to displayRandom as is,
            // with no fallback built from userId as displayCricle has.
            displayRandomImg(3, 0, binding.ivHeadEmba, data);

            binding.tvNameEmba.setText(data.get(0).getUserName());
            binding.tvZiyuanEmba.setText(String.valueOf(data.get(0).getResCount()));
            binding.tvTiezhiEmba.setText(String.valueOf(data.get(0).getPostCount()));

            binding.cardYanXing.setOnClickListener(v -> {
                // Here the element's id, not its userId, is compared with TeacherApplication.uid
                // and passed to OspaceActivity as the user id. Any change must keep the comparison
                // and the argument on the same field.
                if (!String.valueOf(data.get(0).getId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(0).getUserName(), String.valueOf(data.get(0).getId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }
            });

            displayRandomImg(3, 1, binding.ivHeadEmba1, data);

            binding.tvNameEmba1.setText(data.get(1).getUserName());
            binding.tvZiyuanEmba1.setText(String.valueOf(data.get(1).getResCount()));
            binding.tvTiezhiEmba1.setText(String.valueOf(data.get(1).getPostCount()));

            binding.cardYanXing1.setOnClickListener(v -> {
                if (!String.valueOf(data.get(1).getId()).equals(TeacherApplication.uid)) {
                    OspaceActivity.start(v.getContext(), data.get(1).getUserName(), String.valueOf(data.get(1).getId()));
                } else {
                    UserDetailActivity.onStrart(v.getContext());
                }
            });
        }
    }

    /**
     * Thin wrapper that loads element index's imgUrl through ImgLoadUtil.displayRandom with the
     * given count. TwoHolder and SixHolder use it.
     */
    private void displayRandomImg(int imgNumber, int index, ImageView imageView, List<HomeBeanBean> data) {
        ImgLoadUtil.displayRandom(imgNumber, data.get(index).getImgUrl(), imageView);
    }

    /**
     * Attaches a PerfectClickListener, whose onNoDoubleClick holds the navigation. The choice
     * depends on whether userId is null and on how the element's id compares with
     * TeacherApplication.uid.
     */
    private void setOnClick(LinearLayout layout, HomeBeanBean bean) {
        layout.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // When userId is non-null and id differs from uid, OspaceActivity opens with
                // userName and id. For example, {id:7, userId:7} with uid "3" opens the space of
                // user 7.
                if (!String.valueOf(bean.getId()).equals(TeacherApplication.uid) && bean.getUserId() != null) {
                    OspaceActivity.start(v.getContext(), bean.getUserName(), String.valueOf(bean.getId()));
                } else if (String.valueOf(bean.getId()).equals(TeacherApplication.uid) && bean.getUserId() != null) {
                    UserDetailActivity.onStrart(v.getContext());
                } else {
                    // Any element with a null userId lands here, whatever its id. It opens
                    // ResourceDetailActivity with userName as the title, the element's id,
                    // "starRoad/expertTeacher" and "0".
                    ResourceDetailActivity.start(v.getContext(), bean.getUserName(), bean.getId(),
                            "starRoad/expertTeacher", "0");
                }
            }
        });
    }

}
