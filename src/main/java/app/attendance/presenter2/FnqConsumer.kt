/*
 * Turns the nested rows of an FnqResponse into typed Data items and shows them in the FAQ list.
 * The first element of data holds the rows. Each row becomes a Data, the items are collected into
 * a new FnqResponse as dataList, and faqList is refilled before the adapter redraws.
 */
package app.attendance.presenter2

import android.util.Log
import app.attendance.fragment.FaqFragment
import com.galvavan.pakuattendance.data.response.FnqResponse
import io.reactivex.functions.Consumer

class FnqConsumer (private val presenter: FaqPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as FnqResponse
        var obj = FnqResponse(response.data,
                              response.message,
                              response.valid,
                              null)
        val dataList: ArrayList<FnqResponse.Data>? = ArrayList()

        obj.dataList = dataList

        val data = response.data

        val subdata = data!!.get(0)!! as List<Any?>

        // Each row of the first entry is parsed into a Data item
        if (subdata != null) {
            for (i in 0 until subdata.count()) {
                val subdata1 = subdata.get(i) as List<Any?>

                // Each row is read by position: index 0 is read as a number, so 2 or "2" becomes
                // 2.0, and indices 1 and 2 are read as text. A non-numeric first value throws
                // NumberFormatException.
                val items = subdata1.get(0).toString().toDouble()

                val items2 = subdata1.get(1).toString()

                val items3 = subdata1.get(2).toString()

                obj.dataList?.add(FnqResponse.Data(items, items2, items3))
            }

        }

        val response2 = FnqResponse(response.data, response.message, response.valid, obj.dataList)


        val view = presenter.view as FaqFragment
        view.apply {
            if(this.view != null){
                if(faqList != null && faqList!!.isNotEmpty()){
                    faqList!!.clear()
                }
                // faqList receives response2 once per parsed row, so three rows leave three
                // references to the same object.
                for (i in 0 until response2.dataList!!.count()){
                    faqList?.add(response2)
                    Log.d(FaqFragment.TAG,response2.dataList!!.get(i).toString())
                }
                mAdapter.notifyDataSetChanged()
            }


        }
    }
}
