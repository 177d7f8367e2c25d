/*
 * Declares a use case with no input that returns the list of vouchers.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.VoucherModel

interface GetVouchers : UseCase<None, List<VoucherModel>>
