/*
 * Publishes a fixed text message to a RabbitMQ exchange over a connection built from hard-set
 * settings. setupConnectionFactory must run before basicPublish, which reads the factory.
 * basicPublish opens a new connection and channel on each call and stores them in the fields.
 * close must follow a publish, because it closes those fields, channel first. Failures are
 * printed, not rethrown.
 */
package online.melvelor.worker.utils;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class RabbitMqUtils {
    private Connection conn;
    private Channel channel;
    private ConnectionFactory factory;


    private void setupConnectionFactory(){
        factory =new ConnectionFactory();
        factory.setHost("203.0.113.10");
        factory.setPort(5672);
        factory.setUsername("admin");
        factory.setPassword("YOUR_PASSWORD");
    }


    public void close(){
        try {
            channel.close();
            conn.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

    }



    private void basicPublish(String exchange,String key){
        try {

            conn=factory.newConnection();
            channel=conn.createChannel();
            // getBytes() encodes with the platform default charset.
            String meggage ="hello";
            //参数1:交换机名称  参数2:路由key  参数4:消息内容
            channel.basicPublish(exchange,key,null,meggage.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }
}
