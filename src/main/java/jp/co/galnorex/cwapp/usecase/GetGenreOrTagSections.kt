/*
 * Types a use case that needs no input and returns genre or tag sections.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel

interface GetGenreOrTagSections : UseCase<None, List<GenreOrTagSectionModel>>
