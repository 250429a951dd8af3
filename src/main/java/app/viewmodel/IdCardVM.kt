@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import app.device.ToastUtils
import app.log.logError
import app.res.StringRes
import app.rx.bindLife
import bc.d_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import viewmodel.BaseViewModel

class IdCardVM(app: Application) : BaseViewModel(app) {
    fun verifyIdCard(token:String,name:String,cardNo:String,onNext:d_2<String>){
        vf.r_2.j.d("/coreApi/v1/Auth/IDCardAuth")
            .M("token", token)
            .M("name",  name)
            .M("cardNo",cardNo)
            .m<String>(typeOf<String>().javaType)
            .bindLife(this).subscribe({
                // The callback and toast run only on success. Errors are just logged, so onNext
                // never sees a failure.
                onNext.accept(it)
                ToastUtils.showResToast(StringRes.idCardAuthToast)
            },{
                    it.logError()
            })
    }
}
