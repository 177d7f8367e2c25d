/*
 * Sealed states of the in-app billing flow: launch, receiving the result, getting unprocessed
 * details, and a nested consume branch with two variants. A when over BillingProcess must cover
 * every one of them.
 */
package jp.co.galnorex.cwapp.billing.notifier

/**
 * BillingLibraryとアプリ内決済のコンテキスト
 *
 * * [LaunchBilling] フローの開始
 * * フローが終了するとonPurchasesUpdatedが呼ばれ、[ReceiveBillingResult]へ
 * * 結果として、購入や処理中のアイテムが取得される
 * * それらを前提に各アクションに応じてアイテムを取得する状態へ遷移する
 * * [ConsumePurchase]
 */
sealed class BillingProcess {

    /**
     * フロー開始
     */
    data object LaunchBilling : BillingProcess()

    /**
     * 購入結果を受け取った
     */
    data object ReceiveBillingResult : BillingProcess()

    /**
     * 未処理のアイテムを取得する
     */
    data object GetDetail : BillingProcess()

    /**
     * Groups the two consume variants so that a single "is ConsumePurchase" check matches either
     * of them.
     */
    sealed class ConsumePurchase : BillingProcess() {
        /**
         * 購入処理を行う
         */
        data object PurchaseCoin : ConsumePurchase()

        /**
         * 処理中のコインをコンシュームする
         */
        data object OnlyConsume : ConsumePurchase()
    }
}
