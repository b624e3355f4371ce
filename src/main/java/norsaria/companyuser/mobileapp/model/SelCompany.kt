/*
 * Holds one company's identifiers, configuration flags, coordinates and five level ids as a
 * mutable record whose fields default to zero or empty. Either setObj overload overwrites every
 * field in place and returns the same instance, so calls can be chained and the last call wins.
 * The fields are var and this is a data class, so equals and hashCode results change after setObj
 * runs.
 */
package norsaria.companyuser.mobileapp.model

import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList

data class SelCompany(
    var companyId : Int = 0,
    var companyName : String = "",
    var companyNum : String = "",
    var companyLevelCd : Int = 0,
    var locateX : Double = 0.0,
    var locateY : Double = 0.0,
    var companyCashAmount : Int = 0,
    var companyConfigFlag : Int = 0,
    var companyShopConfigFlag : Int = 0,
    var companyLevel1ConfigFlag : Int = 0,
    var companyLevel1ConfigExtendFlag : Long = 0,
    var vaccountInfo : String = "",

    var companyLevel0Id : Int = 0,
    var companyLevel1Id : Int = 0,
    var companyLevel2Id : Int = 0,
    var companyLevel3Id : Int = 0,
    var companyLevel4Id : Int = 0
) {
    /**
     * Copies a registration list item field by field. A null vaccount_info becomes an empty
     * string, and the extend flag is converted with toLong to fit the Long field.
     */
    fun setObj(item : ObjRegCompanyList.Item) : SelCompany {
        this.companyId = item.company_id
        this.companyName = item.company_name
        this.companyNum = item.company_num
        this.companyLevelCd = item.company_level_cd
        this.locateX = item.locate_crypt_x
        this.locateY = item.locate_crypt_y
        this.companyCashAmount = item.company_cash_amount
        this.companyConfigFlag = item.company_config_flag
        this.companyShopConfigFlag = item.company_shop_config_flag
        this.companyLevel1ConfigFlag = item.company_level_1_config_flag
        this.companyLevel1ConfigExtendFlag = item.company_level_1_config_extend_flag.toLong()
        this.vaccountInfo = item.vaccount_info ?: ""

        this.companyLevel0Id = item.company_level_0_id
        this.companyLevel1Id = item.company_level_1_id
        this.companyLevel2Id = item.company_level_2_id
        this.companyLevel3Id = item.company_level_3_id
        this.companyLevel4Id = item.company_level_4_id

        return this
    }

    /**
     * An order detail carries no number, level code, coordinates, cash or account info, so these
     * are reset to fixed values rather than kept from an earlier company. The level code becomes
     * -1, not the constructor default of 0.
     */
    fun setObj(item : OrderDetail) : SelCompany {
        this.companyId = item.companyId
        this.companyName = item.companyName
        this.companyNum = ""
        this.companyLevelCd = -1
        this.locateX = 0.0
        this.locateY = 0.0
        this.companyCashAmount = 0
        this.companyConfigFlag = item.companyConfigFlag
        this.companyShopConfigFlag = item.companyShopConfigFlag
        this.companyLevel1ConfigFlag = item.companyLevel1ConfigFlag
        this.companyLevel1ConfigExtendFlag = item.companyLevel1ConfigExtendFlag
        this.vaccountInfo = ""

        this.companyLevel0Id = item.companyLevel0Id
        this.companyLevel1Id = item.companyLevel1Id
        this.companyLevel2Id = item.companyLevel2Id
        this.companyLevel3Id = item.companyLevel3Id
        this.companyLevel4Id = item.companyLevel4Id

        return this
    }

}
