/*
 * Renders the custom order message inside the chat conversation and opens the matching detail
 * screen when it is tapped. newView inflates the item layout and caches its four text views in a
 * ViewHolder set as the view's tag. bindView reads that tag back, so any view it receives must
 * have come from newView. The message's order type code decides both the label shown and the
 * screen opened on click.
 */
package online.melvelor.worker.other.immessage;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import online.melvelor.worker.R;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceOrderDetailActivity;
import online.melvelor.worker.ui.activity.order.OrderDetailActivity;

@ProviderTag(//这个注解中的内容，决定会话页面中的消息是否显示，以及显示的效果
        messageContent = CustomizeMessage.class,
        //此处用你自定义消息的类型名CustomizeMessage.class
        showReadState = true)
public class MessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {

    /**
     * Context kept from construction and used to start the detail activities on click.
     */
    private Context context;

    public MessageItemProvider(Context context) {
        this.context = context;
    }

    /**
     * Holds the looked-up text views so each bind skips repeated findViewById calls.
     */
    private static class ViewHolder {
        TextView time;
        TextView title;
        TextView address;
        TextView number;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
        ViewHolder holder = new ViewHolder();
        holder.time = (TextView) view.findViewById(R.id.time);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.address =(TextView) view.findViewById(R.id.address);
        holder.number =(TextView) view.findViewById(R.id.number);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CustomizeMessage content, UIMessage message) {

        final MessageItemProvider.ViewHolder holder = (MessageItemProvider.ViewHolder) v.getTag();

        message.getMessageDirection();

        holder.title.setText(content.getTitle());

        // Types 1 and 2 get their own labels; every other value, 4 included, shows the maintenance
        // plan label.
        if(content.getOrderType()==1){
            holder.number.setText("悬赏订单");
        }else if(content.getOrderType()==2){
            holder.number.setText("预约订单");
        }else{
            holder.number.setText("维保计划");
        }
        holder.time.setText(content.getTime());
        holder.address.setText(content.getAddress());

    }

    @Override
    public Spannable getContentSummary(CustomizeMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CustomizeMessage content, UIMessage message) {
        // Types 1 and 2 open the order detail and type 4 opens the maintenance order detail, both
        // passing the message id under the "id" extra; any other type, such as 3, does nothing
        // when tapped.
        if(content.getOrderType()==1||content.getOrderType()==2){
            context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("id",content.getId()));
        }else if(content.getOrderType()==4){
            context.startActivity(new Intent(context, MaintenanceOrderDetailActivity.class).putExtra("id",content.getId()));
        }
    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeMessage content, UIMessage message) {

    }
}
