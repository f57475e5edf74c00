/*
 * Keeps a shift presenter reference while implementing the attendance view contract.
 */
package app.attendance.presenter2

import app.attendance.presenter.AttendanceContract

class CoordinatOfficeEmptyCallback(val presenter: ShiftPresenter) : AttendanceContract.ViewContract
