/*
 * Lists the documents of one contract, named by the "contractId" Intent extra, in a three-column
 * grid, and lets the user download, delete or add documents through WordPresenter. init runs in a
 * fixed order: initView reads contractId and builds the adapter, initData requests the list, and
 * initListener attaches callbacks to that adapter, so initListener would fail on a null adapter if
 * it ran before initView. Presenter results come back through showData, keyed by a type string.
 * Adding a document goes from PickFileActivity through onActivityResult to contractDocAddDoc.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.ContractDocListBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.WordPresenter;
import online.melvelor.worker.service.download.DownloadProgressListener;
import online.melvelor.worker.ui.adapter.WordFileRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.WordContract;
import online.melvelor.worker.view.PickFileActivity;

public class WordActivity extends BaseMvpActivity<WordPresenter, WordContract.IWordView> implements WordContract.IWordView,DownloadProgressListener {

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.rv_recyclerview_wa)
    RecyclerView recyclerview;
    @BindView(R.id.empty)
    RelativeLayout empty;

    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;

    private WordPresenter presenter;
    /**
     * Handed to the adapter in initView; showData changes this list and then notifies the adapter.
     */
    List<ContractDocListBean> lists = new ArrayList<>();
    private WordFileRecyclerViewAdapter adapter;
    /**
     * Stays -1 when the Intent has no "contractId" extra.
     */
    private int contractId = -1;
    /**
     * Position of the long-pressed item waiting for the delete result; -1 means none.
     */
    private int docdelPosition = -1;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_word;
    }

    @Override
    protected WordPresenter CreatePresenter() {
        return new WordPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        adapter.setOnPlayClickListener(new WordFileRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onItemClick(String filePath,String fileName) {
                // The download address is ContactApi.MEDIA_URL joined with the item's relative
                // path, and this activity receives the progress callbacks.
                presenter.downFile(WordActivity.this, ContactApi.MEDIA_URL+filePath,fileName,WordActivity.this);
            }
        });

        adapter.setOnLongClickListener(new WordFileRecyclerViewAdapter.OnLongClickListener() {
            @Override
            public void onLongItemClick(int contractDocId, int pos) {
                // The position is stored before the request because the "docDel" result in
                // showData does not carry it.
                docdelPosition = pos;
                presenter.docDel(WordActivity.this,contractDocId);
            }
        });


    }

    private void initData() {
        presenter.contractDocList(this,contractId);
    }

    private void initView() {
        tv_title.setText("相关文档");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageDrawable(getResources().getDrawable(R.mipmap.add));

        if(getIntent()!=null){
            contractId = getIntent().getIntExtra("contractId",-1);
        }

        // Items are laid out three per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new WordFileRecyclerViewAdapter(this,lists);
        recyclerview.setAdapter(adapter);

    }

    @Override
    public void showData(Object data, String type) {

        if(TextUtils.equals("contractDocList",type)){
            lists.clear();
            // The presenter delivers the list wrapped in a BaseEntity; its data replaces the
            // current items.
            BaseEntity<ArrayList<ContractDocListBean>> contractDocListBean = (BaseEntity) data;
            ArrayList<ContractDocListBean> arrayList = contractDocListBean.getData();
            lists.addAll(arrayList);

            // An empty result shows the empty layout in place of the grid.
            if(lists.size() > 0) {
                empty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
        }else if(TextUtils.equals("downFile",type)){

        } else if(TextUtils.equals("docDel",type)){
           // Skips the removal when no long press has recorded a position.
           if(docdelPosition == -1){
               return;
           }
           // Removes the item locally instead of reloading the whole list.
           lists.remove(docdelPosition);
           adapter.notifyDataSetChanged();
        } else {
            // Any type other than the three named above reloads the list, passing null where the
            // other calls pass the activity.
            presenter.contractDocList(null,contractId);
        }
    }

    @Override
    public void onFail(Object data, String message) {

    }

    @OnClick({R.id.title_bar_left_layout,R.id.title_bar_right_layout})
    void onClick(View v){
        switch (v.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // Request code 10012 is matched again in onActivityResult.
                startActivityForResult(new Intent(this, PickFileActivity.class), 10012);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK&&requestCode==10012)
        {
            // Only the first chosen path is uploaded.
            List<String> paths = data.getStringArrayListExtra("paths");
            File file = new File(paths.get(0));
            presenter.contractDocAddDoc(this,contractId,file);
        }
    }

    @Override
    public void onStartDownload() {

    }

    @Override
    public void onProgress(int fileSize) {

    }

    @Override
    public void onFinishDownload(File file) {
    }

    @Override
    public void onFail(String message) {

    }
}
