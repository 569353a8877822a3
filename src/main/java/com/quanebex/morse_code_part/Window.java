/*
 * Builds a one-window Morse code decoder. The dot and dash buttons build the code for one
 * character in bws, and the translate button looks that code up in conv_map and appends the result
 * to aws. Users can add or replace mappings at run time. The handlers share these three fields and
 * copy them into the read-only text fields by hand after each change, since the fields are not
 * bound to the strings.
 */
package com.quanebex.morse_code_part;

import java.util.HashMap;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.FlowPane;
import javafx.stage.Stage;

public class Window extends Application {

    /**
     * Holds the code for the current character, made only of the dots and dashes the buttons
     * append, and is cleared after each successful translation.
     */
    String bws="";
    /**
     * Holds the decoded text so far, which only grows and has no separator between characters.
     */
    String aws="";
    /**
     * Maps a dot-dash code to the text it decodes to. It is filled with letters, digits and a few
     * symbols in start, then extended by the add-mapping button.
     */
    HashMap<String,String> conv_map=new HashMap<String,String>();

    @Override
    public void start(Stage primaryStage) {
        // Children flow left to right and wrap at the window width, with 20 pixels between rows.
        FlowPane pane = new FlowPane();
        pane.setVgap(20);

        //异常窗口
        Alert alert=new Alert(Alert.AlertType.ERROR);
        alert.setTitle("错误");
        alert.setHeaderText("未找到键");
        alert.setContentText("未在已知的摩斯密码原文中找到您输入的，请检查！");

        //成功添加对话框
        Alert cp=new Alert(Alert.AlertType.INFORMATION);
        cp.setTitle("成功");
        cp.setHeaderText("成功添加映射！");

        //初始化默认映射
        conv_map.put(".-","A");
        // Keys use only . and - so they can match what the two input buttons build; for example,
        // pressing dot then dash gives .- which translates to A.
        conv_map.put("-...","B");
        conv_map.put("-.-.","C");
        conv_map.put("-..","D");
        conv_map.put(".","E");
        conv_map.put("..-.","F");
        conv_map.put("--.","G");
        conv_map.put("....","H");
        conv_map.put("..","I");
        conv_map.put(".---","J");
        conv_map.put("-.-","K");
        conv_map.put(".-..","L");
        conv_map.put("--","M");
        conv_map.put("-.","N");
        conv_map.put("---","O");
        conv_map.put(".--.","P");
        conv_map.put("--.-","Q");
        conv_map.put(".-.","R");
        conv_map.put("...","S");
        conv_map.put("-","T");
        conv_map.put("..-","U");
        conv_map.put("...-","V");
        conv_map.put(".--","W");
        conv_map.put("-..-","X");
        conv_map.put("-.--","Y");
        conv_map.put("--..","Z");
        conv_map.put(".----","1");
        conv_map.put("..---","2");
        conv_map.put("...--","3");
        conv_map.put("....-","4");
        conv_map.put(".....","5");
        conv_map.put("-....","6");
        conv_map.put("--...","7");
        conv_map.put("---..","8");
        conv_map.put("----.","9");
        conv_map.put("-----","0");
        conv_map.put("..--..","?");
        conv_map.put("-..-.","/");
        conv_map.put("-...-","=");
        conv_map.put("-....-","-");
        conv_map.put(".-.-.-",".");




        //文本框部分
        Label bw=new Label("原文：");
        TextField sbw=new TextField();
        sbw.setText(bws);
        sbw.setPrefWidth(450);
        // The field is read-only so bws changes only through the buttons, keeping the field and
        // the string in step.
        sbw.setEditable(false);//只读
        //按钮部分
        Button add_point=new Button(".");//添加句点
        add_point.setPrefWidth(100);
        Button add_line=new Button("-");//添加短横
        add_line.setPrefWidth(100);
        Button del=new Button("删除");//删除字符
        del.setPrefWidth(100);
        Button conv=new Button("翻译");//翻译并清空bws
        conv.setPrefWidth(100);
        Button exit=new Button("退出");
        exit.setPrefWidth(100);
        //译文
        Label aw=new Label("译文：");
        TextField saw=new TextField();
        saw.setText(aws);
        saw.setPrefWidth(450);
        saw.setEditable(false);
        Label add_key_label=new Label("添加映射：键：");
        TextField nk=new TextField();
        nk.setPrefWidth(410);
        Label add_value_label=new Label("                 值：");
        TextField nv=new TextField();
        nv.setPrefWidth(410);
        Button add_link=new Button("添加映射");
        Label an=new Label("请严格按照英文句点“.”及短横“-”添加映射键，否则可能出现无效情况！");

        //绑定事件
        exit.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent actionEvent) {
                System.exit(0);
            }
        });
        add_point.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent actionEvent) {
                bws=bws+".";//信息汇集至bws中
                sbw.setText(bws);
            }
        });
        add_line.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent actionEvent) {
                bws=bws+"-";//信息汇集至bws中
                sbw.setText(bws);
            }
        });
        del.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent actionEvent) {
                // On an empty bws the button does nothing, which keeps substring from getting an
                // end index of -1.
                if(bws.length()>0){
                    bws=bws.substring(0,bws.length()-1);//当bws字符串长度大于0时，删除其最后一个字符
                    sbw.setText(bws);
                }
            }
        });
        conv.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent actionEvent) {
                // Needs an exact whole-string match, so .- adds A and clears the input while a
                // code such as ...... matches nothing. An empty bws matches only if an empty key
                // was added through the mapping button.
                if(conv_map.containsKey(bws)){//如果bws在conv_map中存在键bws，则打印翻译出来的信息，并且清空bws
                    aws=aws+conv_map.get(bws);
                    saw.setText(aws);
                    bws="";
                    sbw.setText(bws);
                }else{//否则，弹出异常，并且不清空
                    // showAndWait blocks until the dialog closes, and bws is kept so the user can
                    // delete back to a known code.
                    alert.showAndWait();
                }
            }
        });
        add_link.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent actionEvent) {//添加在map结构中添加映射
                // put replaces any existing entry, so key .- with value a overrides A. The value
                // may be any text, not only one character.
                conv_map.put(nk.getText().trim(),nv.getText().trim());//映射信息为键＝值，并忽略左右空格
                nk.setText("");//清空键值
                nv.setText("");
                cp.showAndWait();//显示提示框
            }
        });
        // The order here is the on-screen flow order, so each label comes before the field it
        // describes.
        pane.getChildren().addAll(bw, sbw, add_point, add_line, del, conv, exit,aw,saw,add_key_label,nk,add_value_label,nv,add_link,an);
        //窗口设置
        Scene scene = new Scene(pane,500,300);
        primaryStage.setScene(scene);
        // A fixed 500 by 300 size keeps the FlowPane wrapping at the same places.
        primaryStage.setResizable(false);//固定窗口大小
        primaryStage.setTitle("摩斯密码解码器 Version1.0.0");
        primaryStage.show();
    }
}
