package uni.app

import uni.UNI4365B32.PageResult__2

/**
 * A page of posts ({records, total, size, current, pages}).
 */
typealias PostPageResult = PageResult__2
