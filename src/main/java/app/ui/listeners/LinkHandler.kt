/*
 * Routes a tapped link menu entry, which arrives as a string map with title, action and url keys.
 * Action "1" opens the url in an external app after validation; any other action opens it inside
 * WebViewActivity.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import android.widget.Toast
import app.attendance.adapter.LinkMenuAdapter.LinkMenuListener
import com.galvavan.pakuattendance.data.response.LinkInfoResponse
import com.galvavan.pakuattendance.ui.activity.AnotherMenuActivity
import com.galvavan.pakuattendance.ui.activity.WebViewActivity

class LinkHandler(val activity:AnotherMenuActivity):LinkMenuListener{
    override fun onClick(data: Map<String, String?>) {
        val linkTitle = data["title"]
        val linkAction = data["action"]
        val url = data["url"]
        if (linkAction == "1") {

            if(URLUtil.isValidUrl(url)){

                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
                    if (url!!.startsWith("https://") || url.startsWith("http://")) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(i)
                    }else{
                        Toast.makeText(activity, "Error: Url tidak valid", Toast.LENGTH_SHORT).show()
                    }
                }else{

                    if (url!!.startsWith("https://") || url.startsWith("http://") || url.startsWith("www.")) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(i)
                    }else{
                        Toast.makeText(activity, "Error: Url tidak valid", Toast.LENGTH_SHORT).show()
                    }
                }
            }else{

                Toast.makeText(activity, "Error: Url tidak valid", Toast.LENGTH_SHORT).show()
            }

        }else{
            // Actions other than "1" need both title and url, since each is force-unwrapped. The
            // title fills both text fields of LinkInfoResponse.Data, and the id is 0.
            WebViewActivity.launch(activity, LinkInfoResponse.Data(0, linkTitle!!, linkTitle, url!!))
        }
    }
}
