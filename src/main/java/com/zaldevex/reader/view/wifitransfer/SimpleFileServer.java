/*
 * Embedded HTTP server that lets a browser on the same network upload txt and epub books and fetch
 * pages, assets and a book's first chapter. GET requests are answered from app assets or chapter
 * files. Any other method is handled as an upload: each received file is staged, checked against
 * existing books by its name without extension, copied into place and announced to the bookshelf
 * through ObservableManager under "BookShelfFragment". Upload replies are Gson-serialized
 * ResponseBean objects with error 0 for success and 1 for any failure.
 */
package com.zaldevex.reader.view.wifitransfer;

import android.text.TextUtils;
import android.util.Log;

import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.bean.ResponseBean;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.util.FileUtils;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class SimpleFileServer extends NanoHTTPD {

    private Gson gson = new Gson();
    private static SimpleFileServer server = null;


    public SimpleFileServer(int port) {
        super(port);
    }

    /**
     * Lazily creates one shared server on the port from Defaults.getPort(); later calls return
     * that same instance even if the port setting has changed.
     */
    public static SimpleFileServer getInstance() {
        if (server == null) {
            server = new SimpleFileServer(Defaults.getPort());
        }
        return server;
    }

    @Override
    public Response serve(String uri, Method method, Map<String, String> header, Map<String, String> parms, Map<String, String> files) {
        Response response = null;
        if (Method.GET.equals(method)) {
//                浏览器 http请求 返回方式
            try {
                // The URI's bytes are read as ISO-8859-1 and reinterpreted as UTF-8 so non-ASCII
                // paths come out readable; on failure the raw uri is kept.
                uri = new String(uri.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("WifiServer", "URL参数编码转换错误");
            }
            if (uri.contains("index.html") || uri.equals("/")) {
                //访问首页
                response = new Response(Response.Status.OK, "text/html", new String(FileUtils.readAssets("/index.html")));
            } else if (uri.startsWith("/files/") && uri.endsWith(".txt")) {
                // 返回书籍第一章内容
                String bookid = uri.substring("/files/".length(), uri.lastIndexOf("."));
                File file = FileUtils.getChapterFile(bookid, 1);
                byte[] content = FileUtils.getBytesFromFile(file);
                response = new Response(Response.Status.OK, "file", new String(content));
            } else {
                // 文件类型
                String s =  uri.substring(uri.lastIndexOf(".") + 1);
                String type = Defaults.extensions.get(s);
                if (TextUtils.isEmpty(type)) {
                    response = new Response("");
                } else {
                    byte[] b = FileUtils.readAssets(uri);
                    if (b == null || b.length < 1) {
                        response = new Response("");
                    } else {
                        response = new Response(Response.Status.OK, type, new ByteArrayInputStream(b));
                    }
                }
            }
        } else {
            ResponseBean responseBean = new ResponseBean();
//            http请求 返回方式 上传文件
            for (String s : files.keySet()) {
                try {
                    FileInputStream fis = new FileInputStream(files.get(s));
                    // The name comes from the book_files parameter with any / or \ directory part
                    // removed by baseName.
                    String filename = baseName(parms.get("book_files"));

                    Log.i("WifiServer", "filename:" + filename + ":_:" + files.get(s));
                    String type = "";
                    if (filename.endsWith(".epub")) {
                        type = "epub";
                    } else if (filename.endsWith(".txt")) {
                        type = "txt";
                    }
                    Log.i("WifiServer", "扩展名:" + type);
                    if (filename.lastIndexOf(".") > 0){//去掉文件名的扩展名
                        filename = filename.substring(0,filename.lastIndexOf("."));
                    }
                    // The upload is copied to a staging file before its type is checked, so
                    // unsupported files are staged and then rejected.
                    File outputFile = FileUtils.createWifiTempFile();
                    Log.e("WifiServer", "outputFile:" + outputFile.getAbsolutePath());
                    FileOutputStream fos = new FileOutputStream(outputFile);

                    byte[] buffer = new byte[1024];
                    int byteRead;
                    while ((byteRead = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteRead);
                    }
                    fos.close();
                    if (type.equals("txt")) {
                        // On a name hit the bookshelf is still notified with an empty Book, and
                        // error 1 is returned without copying.
                        boolean isExit = FileUtils.isExit(filename);
                        if (isExit) {
                            Log.i("WifiServer", "已经存在本书籍");
                            responseBean.setError(1);
                            responseBean.setMsg("本书已经存在");
                            String responseJson = gson.toJson(responseBean);

                            ObservableManager.newInstance().notify("BookShelfFragment",new Book());
                            return new Response(responseJson);
                        }
                        File dest = FileUtils.createWifiTranfesFile(filename);
                        Log.i("WifiServer", "创建目标文件：" + dest.getAbsolutePath());
                        // The staged file is copied to the txt destination created for this name,
                        // then addToCollection tells the bookshelf about it.
                        FileUtils.fileChannelCopy(outputFile, dest);
                        Log.i("WifiServer", "上传的文件绝对路径:" + dest.getAbsolutePath());
                        addToCollection(filename, dest);
                    } else if (type.equals("epub")) {
                        boolean isExit = FileUtils.isExitEpub(filename);
                        if (isExit) {
                            Log.i("WifiServer", "epub已经存在本书籍");
                            responseBean.setError(1);
                            responseBean.setMsg("本书已经存在");
                            String responseJson = gson.toJson(responseBean);

                            ObservableManager.newInstance().notify("BookShelfFragment",new Book());
                            return new Response(responseJson);
                        }
                        File dest = FileUtils.createWifiTranfesFileEpub(filename);
                        Log.i("WifiServer", "epub创建目标文件：" + dest.getAbsolutePath());
                        FileUtils.fileChannelCopy(outputFile, dest);
                        Log.i("WifiServer", "epub上传的文件绝对路径:" + dest.getAbsolutePath());
                        addToCollection(filename, dest);
                    }else {
                        //文件格式不支持
                        responseBean.setError(1);
                        responseBean.setMsg("格式不支持");
                        String responseJson = gson.toJson(responseBean);
                        return new Response(responseJson);
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    responseBean.setError(1);
                    responseBean.setMsg("文件不存在");
                    String responseJson = gson.toJson(responseBean);
                    return new Response(responseJson);
                } catch (IOException e) {
                    e.printStackTrace();
                    responseBean.setError(1);
                    responseBean.setMsg("上传异常");
                    String responseJson = gson.toJson(responseBean);
                    return new Response(responseJson);
                }
            }
            // Reached only when every file was stored; an empty files map also ends here and
            // reports success.
            responseBean.setError(0);
            responseBean.setMsg("上传成功");
            String responseJson = gson.toJson(responseBean);
            Log.i("WifiServer", "上传成功:" + responseJson);
            return new Response(responseJson);
        }
        return response;
    }

    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        // Takes the text after the last / or \, so both Unix and Windows client paths work, e.g.
        // C:\books\a.txt gives a.txt.
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return index >= 0 ? name.substring(index + 1) : name;
    }

    /**
     * Sends the stored file and its name to observers registered under BookShelfFragment so the
     * book list can refresh.
     */
    private void addToCollection(String mBookName, File file) {
        Log.i("WifiServer", "添加到书架:" + mBookName);

        ObservableManager.newInstance().notify("BookShelfFragment", file, mBookName);//更新图书列表
    }
}
